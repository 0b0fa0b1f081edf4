/*
 * Filled only by deserialisation, since there are no setters. Fields missing from the JSON stay 0
 * or null.
 */
package com.obvatra.httplibrary.base;

/**
 * 功能：接口返回的统一结构。JSON 字段名即字段名：Code（0 为成功）、Message、Data。
 */
public class BaseResponseEntity<T> {
    private int Code;
    private String Message;
    private T Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }
}
