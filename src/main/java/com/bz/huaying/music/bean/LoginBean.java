/*
 * Carries a code, a msg and a data object holding one token string.
 */
package com.bz.huaying.music.bean;

public class LoginBean {

    private int code;
    private String msg;
    /**
     * Null if no data object was filled, and getData().getToken() then throws
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
