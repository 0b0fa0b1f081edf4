package com.obvatra.commonlibrary.base;

/**
 * 功能：Model基类
 */
public interface BaseModel {
}
