package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * Reply of the calls that carry no typed payload. Code 0 means success, any other code a failure
 * that Message explains. Data is a list of strings (the plate suggestions of the trajectory
 * search); the other calls leave it empty.
 */
public class BaseResultEntity {

    private int Code;
    private String Message;
    private List<String> Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<String> getData() {
        return Data;
    }
}
