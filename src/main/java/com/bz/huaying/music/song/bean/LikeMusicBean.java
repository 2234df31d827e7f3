/*
 * Response to the like-song request. SongActivity copies data.islike into the playing song when
 * code is 0, and 1 draws the filled heart.
 */
package com.bz.huaying.music.song.bean;

public class LikeMusicBean {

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

        private int islike;

        public int getIslike() {
            return islike;
        }
    }
}
