/*
 * Describes a detail response with a code and a data block. The block holds name, singer, type,
 * collect flag, cover, language, company, creation time, intro text and a songs list. Only
 * is_collect is an int; every other scalar, create_time included, is a String.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class ZhuanJiDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String singer_name;
        private String type_name;
        private int is_collect;
        private String cover;
        private String lang;
        private String company;
        private String create_time;
        private String intro;
        private List<SongsBean> songs;

        public String getName() {
            return name;
        }

        public String getSinger_name() {
            return singer_name;
        }

        public String getType_name() {
            return type_name;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getCover() {
            return cover;
        }

        public String getLang() {
            return lang;
        }

        public String getCompany() {
            return company;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIntro() {
            return intro;
        }

        public List<SongsBean> getSongs() {
            return songs;
        }

        /**
         * Extends SongBean with a selection flag that starts false. ChooseMusicDialog converts any
         * song list into this type, flips the flag on each tap, then collects the ids of songs
         * whose flag is true.
         */
        public static class SongsBean extends SongBean {

            private boolean isselected;

            public boolean isIsselected() {
                return isselected;
            }

            public void setIsselected(boolean isselected) {
                this.isselected = isselected;
            }
        }
    }
}
