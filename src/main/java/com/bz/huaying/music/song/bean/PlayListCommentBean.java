/*
 * Same code/msg envelope as MusicCommentBean, reusing its DataBean so hot and newest comments
 * share one CommentBean type.
 */
package com.bz.huaying.music.song.bean;

public class PlayListCommentBean {

    private int code;
    private String msg;
    private MusicCommentBean.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MusicCommentBean.DataBean getData() {
        return data;
    }
}
