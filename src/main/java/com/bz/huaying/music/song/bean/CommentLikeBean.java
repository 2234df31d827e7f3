/*
 * Response holding only a status code and a message, filled by deserialization since it has no
 * setters.
 */
package com.bz.huaying.music.song.bean;

public class CommentLikeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
