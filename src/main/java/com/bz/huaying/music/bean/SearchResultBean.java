/*
 * Wraps a data object, with no code field, whose list field is a single object rather than a
 * collection, and the songs list sits inside it. A song is therefore read as
 * getData().getList().getSongs().get(i).
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class SearchResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Despite its name this is one ListBean, not a List, so it cannot be iterated directly.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private List<SongsBean> songs;

            public List<SongsBean> getSongs() {
                return songs;
            }

            /**
             * Its own class, not SongBean: it has lyric instead of lyric_content and lacks
             * singers, all_time and link, so it cannot be passed where a SongBean is expected.
             */
            public static class SongsBean {

                private int id;
                private String name;
                private String singers_name;
                private String singer_ids;
                private String cover;
                private String comment_num;
                private String lyric;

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

                public String getComment_num() {
                    return comment_num;
                }

                public String getLyric() {
                    return lyric;
                }
            }
        }
    }
}
