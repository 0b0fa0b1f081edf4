/*
 * Adds each subscription to the given RxManager so it can be disposed with the others. Failures
 * are sorted by exception type, in order, into one abstract onError with a code and a message for
 * the user.
 */
package com.obvatra.httplibrary.base;

import com.google.gson.JsonParseException;
import com.obvatra.httplibrary.rx.RxManager;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 功能：请求观察者。订阅交给 RxManager 管理；错误转为 onError(code, detail, message)，
 * message 为可展示给用户的文字。
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private final RxManager mRxManager;

    public BaseObserver(RxManager rxManager) {
        mRxManager = rxManager;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mRxManager.add(d);
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf keeps detail non-null: a missing message becomes the text "null".
        String detail = String.valueOf(e.getMessage());
        // ApiException is tested first so that the server's own code and message come through
        // unchanged. A timeout or other IOException becomes "-1".
        if (e instanceof BaseHttpResultFunction.ApiException) {
            onError(String.valueOf(((BaseHttpResultFunction.ApiException) e).getCode()), detail, e.getMessage());
        } else if (e instanceof HttpException) {
            // The HTTP status passes through as the code; a 404 response gives "404".
            onError(String.valueOf(((HttpException) e).code()), detail, "服务器异常");
        } else if (e instanceof IOException) {
            onError("-1", detail, "网络连接失败");
        } else if (e instanceof JsonParseException) {
            onError("-2", detail, "数据解析失败");
        } else {
            onError("-3", detail, "请求失败");
        }
    }

    /**
     * Completion does nothing here; subclasses handle results in onNext.
     */
    @Override
    public void onComplete() {
    }

    /**
     * @param code    服务器返回码；网络错误为 -1，解析错误为 -2，其他为 -3，HTTP 错误为状态码
     * @param detail  错误详情
     * @param message 提示给用户的信息
     */
    protected abstract void onError(String code, String detail, String message);
}
