/*
 * Collects subscriptions in one CompositeDisposable so that clear can dispose them all together;
 * the composite still accepts adds after clear.
 */
package com.obvatra.httplibrary.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 功能：管理订阅
 */
public class RxManager {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** 取消所有订阅 */
    public void clear() {
        mDisposables.clear();
    }
}
