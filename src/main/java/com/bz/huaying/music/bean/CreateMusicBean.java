/*
 * Reply to a create request: a status code, a message and, in data, the numeric id of the created
 * item.
 */
package com.bz.huaying.music.bean;

public class CreateMusicBean {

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

        private int id;

        public int getId() {
            return id;
        }
    }
}
