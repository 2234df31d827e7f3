/*
 * Models one response whose data object gathers ten lists, each of its own entry type, read
 * through getters only. Several entry types share fields: HuoyueBean and ZsSonglistBean extend
 * RecomSonglistBean without changes, ranking entries hold songs typed as SongsBean, which adds a
 * writable isplay flag to SongBean, and the video list reuses VideoBean.DataBean.ListBean instead
 * of a type of its own. Unlike most beans in this package it has no code field.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class IndexBean {

    /**
     * Stays null unless filled from outside, since no code in this class assigns it; the same
     * holds for every list in DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        private List<RecomSonglistBean> recom_songlist;
        private List<XingeBean> xinge;
        private List<XindieBean> xindie;
        private List<XindiantaiBean> xindiantai;
        private List<HuoyueBean> huoyue;
        private List<ZsSonglistBean> zs_songlist;
        private List<PaihangbangBean> paihangbang;
        private List<ZuixinruzhuBean> zuixinruzhu;
        /**
         * The element type comes from VideoBean, so a change to that nested class changes this
         * list's entries too.
         */
        private List<VideoBean.DataBean.ListBean> videolist;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes show up in the
         * bean; the other list getters here behave the same way.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<RecomSonglistBean> getRecom_songlist() {
            return recom_songlist;
        }

        public List<XingeBean> getXinge() {
            return xinge;
        }

        public List<XindieBean> getXindie() {
            return xindie;
        }

        public List<XindiantaiBean> getXindiantai() {
            return xindiantai;
        }

        public List<HuoyueBean> getHuoyue() {
            return huoyue;
        }

        public List<ZsSonglistBean> getZs_songlist() {
            return zs_songlist;
        }

        public List<PaihangbangBean> getPaihangbang() {
            return paihangbang;
        }

        public List<ZuixinruzhuBean> getZuixinruzhu() {
            return zuixinruzhu;
        }

        public List<VideoBean.DataBean.ListBean> getVideolist() {
            return videolist;
        }

        public static class BannerBean {

            private String image;
            /**
             * Reads 0 when never filled, as an int has no null, so a missing value cannot be told
             * apart from a real 0.
             */
            private int jump_id;

            public String getImage() {
                return image;
            }

            public int getJump_id() {
                return jump_id;
            }
        }

        public static class RecomSonglistBean {

            private int id;
            private String name;
            private String cover;
            /**
             * Kept as a String, not a number, so any arithmetic or sorting on it needs parsing
             * first.
             */
            private String play_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getPlay_num() {
                return play_num;
            }
        }

        public static class XingeBean {

            private int id;
            private String name;
            /**
             * Spelled singers_name, while XindieBean uses singer_name; each getter follows its own
             * field's spelling.
             */
            private String singers_name;
            private String cover;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSingers_name() {
                return singers_name;
            }

            public String getCover() {
                return cover;
            }
        }

        public static class XindieBean {

            private int id;
            private String name;
            /**
             * Singular singer_name, unlike singers_name in XingeBean.
             */
            private String singer_name;
            private String intro;
            private String cover;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSinger_name() {
                return singer_name;
            }

            public String getIntro() {
                return intro;
            }

            public String getCover() {
                return cover;
            }
        }

        public static class XindiantaiBean {

            private int id;
            private String name;
            private String intro;
            private String cover;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            public String getCover() {
                return cover;
            }
        }

        /**
         * Adds nothing, so it carries id, name, cover and play_num from RecomSonglistBean; it
         * stays a separate type so its list cannot be mixed with the other two at compile time.
         */
        public static class HuoyueBean extends RecomSonglistBean {
        }

        /**
         * Same fields as RecomSonglistBean, kept as its own type.
         */
        public static class ZsSonglistBean extends RecomSonglistBean {
        }

        public static class PaihangbangBean {

            private int id;
            private String name;
            /**
             * Holds SongsBean entries, so each song has every SongBean field plus the isplay flag.
             */
            private List<SongsBean> songs;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<SongsBean> getSongs() {
                return songs;
            }

            /**
             * Extends the shared SongBean with one writable field; it is the only type in this
             * file with a setter.
             */
            public static class SongsBean extends SongBean {

                /**
                 * Starts as the string "0", so an entry whose flag is never set still reads "0"
                 * rather than null; setIsplay accepts any string, including null.
                 */
                private String isplay = "0";

                public String getIsplay() {
                    return isplay;
                }

                public void setIsplay(String isplay) {
                    this.isplay = isplay;
                }
            }
        }

        public static class ZuixinruzhuBean {

            private int id;
            private String name;
            private String headurl;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadurl() {
                return headurl;
            }
        }
    }
}
