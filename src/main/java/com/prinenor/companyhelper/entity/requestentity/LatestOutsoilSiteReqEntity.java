/*
 * Request bean holding only a phone number string, null until set.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class LatestOutsoilSiteReqEntity {

    private String PhoneNum;

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String PhoneNum) {
        this.PhoneNum = PhoneNum;
    }
}
