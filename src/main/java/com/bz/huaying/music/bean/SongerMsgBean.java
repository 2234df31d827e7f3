/*
 * Wraps a code and a data object whose list holds song entries with the same names as SongBean's
 * fields except lyric_content. It declares them itself instead of extending SongBean, so these
 * entries cannot be passed where a SongBean is expected, and its own SingersBean keeps only
 * headurl.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class SongerMsgBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String singers_name;
            private String singer_ids;
            /**
             * Holds this class's own SingersBean, which has no name field, so singer names come
             * only from singers_name.
             */
            private List<SingersBean> singers;
            private String cover;
            private String comment_num;
            /**
             * An int that reads 0 when never filled, while comment_num beside it stays a String.
             */
            private int all_time;
            private String link;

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

            public List<SingersBean> getSingers() {
                return singers;
            }

            public String getCover() {
                return cover;
            }

            public String getComment_num() {
                return comment_num;
            }

            public int getAll_time() {
                return all_time;
            }

            public String getLink() {
                return link;
            }

            public static class SingersBean {

                private String headurl;

                public String getHeadurl() {
                    return headurl;
                }
            }
        }
    }
}
