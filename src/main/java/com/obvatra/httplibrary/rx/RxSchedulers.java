/*
 * Supplies a compose transformer that runs upstream work on the RxJava io pool and delivers
 * results on the Android main thread.
 */
package com.obvatra.httplibrary.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：线程切换
 */
public class RxSchedulers {

    /** io 线程订阅，主线程观察 */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn sets where upstream emission runs; observeOn moves only the
                // downstream callbacks to the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
