/*
 * Reply with a status code and, in data, the order number as a string.
 */
package com.bz.huaying.music.bean;

public class CreatePayBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderno;

        public String getOrderno() {
            return orderno;
        }
    }
}
