package com.obvatra.commonlibrary.base;

import android.content.Context;

/**
 * 功能：Presenter基类
 */
public class BasePresenter {
    public Context mContext;

    /**
     * Releases the context when the view goes away.
     */
    public void detachVM() {
        mContext = null;
    }
}
