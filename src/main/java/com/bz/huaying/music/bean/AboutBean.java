/*
 * Wraps one text field, list, inside the reply's data object.
 */
package com.bz.huaying.music.bean;

public class AboutBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String list;

        public String getList() {
            return list;
        }
    }
}
