/*
 * Carries a code, a msg and a data object whose string list is a public field with no getter.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class SearchTextBean {

    private int code;
    private String msg;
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

        /**
         * Read and written directly as data.list, and it is null when never filled.
         */
        public List<String> list;
    }
}
