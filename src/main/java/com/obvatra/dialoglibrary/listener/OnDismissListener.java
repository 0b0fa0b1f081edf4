/*
 * Called after a Dialogue closes, whether by timer, by dismiss or by touch outside.
 */
package com.obvatra.dialoglibrary.listener;

/**
 * 功能：对话框关闭回调
 */
public interface OnDismissListener {
    void onDismissListener();
}
