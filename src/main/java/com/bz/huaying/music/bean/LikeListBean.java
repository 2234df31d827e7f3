/*
 * Carries a code, a msg and a flat list of Integer values in data.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class LikeListBean {

    private int code;
    private String msg;
    /**
     * Boxed Integer elements; unboxing a null element to int throws NullPointerException.
     */
    private List<Integer> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Integer> getData() {
        return data;
    }
}
