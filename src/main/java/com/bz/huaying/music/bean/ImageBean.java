/*
 * Carries a code and a data object holding one src string, read through getData().getSrc().
 */
package com.bz.huaying.music.bean;

public class ImageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String src;

        public String getSrc() {
            return src;
        }
    }
}
