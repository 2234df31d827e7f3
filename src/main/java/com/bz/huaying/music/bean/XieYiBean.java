/*
 * Describes a response whose data block holds one text value, reached as getData().getData().
 */
package com.bz.huaying.music.bean;

public class XieYiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String data;

        public String getData() {
            return data;
        }
    }
}
