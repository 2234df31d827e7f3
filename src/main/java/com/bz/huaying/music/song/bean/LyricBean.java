/*
 * Response to the lyric request. SongActivity passes data.lyric_content as raw lyric text to
 * LyricView, but only when code is 0 and the song has not changed.
 */
package com.bz.huaying.music.song.bean;

public class LyricBean {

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

        private String lyric_content;

        public String getLyric_content() {
            return lyric_content;
        }
    }
}
