/*
 * Unwraps a BaseResponseEntity as a map step in an RxJava chain. A non-zero code or missing data
 * becomes an ApiException, which reaches the observer's onError instead of onNext.
 */
package com.obvatra.httplibrary.base;

import io.reactivex.functions.Function;

/**
 * 功能：取出返回结果中的 Data。Code 不为 0，或成功但没有 Data 时，抛出 ApiException。
 */
public class BaseHttpResultFunction<T> implements Function<BaseResponseEntity<T>, T> {

    @Override
    public T apply(BaseResponseEntity<T> entity) throws Exception {
        if (entity.getCode() != 0) {
            throw new ApiException(entity.getCode(), entity.getMessage());
        }
        // A successful response without data is reported with code 0, so BaseObserver passes "0"
        // and this message on.
        if (entity.getData() == null) {
            // RxJava 不能发射 null
            throw new ApiException(entity.getCode(), "暂无数据");
        }
        return entity.getData();
    }

    /**
     * 服务器返回的错误，带返回码和信息
     */
    public static class ApiException extends RuntimeException {
        private final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
