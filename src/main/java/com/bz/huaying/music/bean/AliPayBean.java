/*
 * Reply with a status code and one data string.
 */
package com.bz.huaying.music.bean;

public class AliPayBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
