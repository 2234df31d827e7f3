/*
 * Response to the song-detail request shown by SongDetailActivity. singer_ids is a comma-separated
 * string, and its first entry picks both the singer page and the singer whose videos are searched
 * for the MV.
 */
package com.bz.huaying.music.song.bean;

public class SongDetailBean {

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
        private String name;
        private String singers_name;
        private String singer_ids;
        private String cover;
        /**
         * 0 is treated as no MV. Any other value is matched against the ids in the singer's video
         * list.
         */
        private int video_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSingers_name() {
            return singers_name;
        }

        public String getSinger_ids() {
            return singer_ids;
        }

        public String getCover() {
            return cover;
        }

        public int getVideo_id() {
            return video_id;
        }
    }
}
