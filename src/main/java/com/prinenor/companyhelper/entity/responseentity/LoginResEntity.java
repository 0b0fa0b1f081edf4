package com.prinenor.companyhelper.entity.responseentity;

/**
 * Login reply. The reply is a BaseResponseEntity of DataBean; this class only holds the payload
 * bean, whose field names are the JSON names.
 */
public class LoginResEntity {

    /**
     * The logged-in user: Token goes into the request header, Ztc_url is the address that file
     * paths (menu icons) are relative to.
     */
    public static class DataBean {

        private int Id;
        private String Token;
        private String Ztc_url;

        public int getId() {
            return Id;
        }

        public String getToken() {
            return Token;
        }

        public String getZtc_url() {
            return Ztc_url;
        }
    }
}
