/*
 * Holds only a code and a msg, with getters and no data part.
 */
package com.bz.huaying.music.bean;

public class MsgBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
