/*
 * Describes a response with only a data list of entries, each holding title, cover, play_num and
 * like_num. Unlike VideoBean there is no code field, and like_num is a String rather than an int,
 * so the two types cannot share list-handling code directly.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class VideoListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String cover;
            private String play_num;
            private String like_num;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getPlay_num() {
                return play_num;
            }

            public String getLike_num() {
                return like_num;
            }
        }
    }
}
