package com.obvatra.commonlibrary.base;

/**
 * 功能：View基类
 */
public interface BaseView {
}
