/*
 * Describes a detail response with code and msg at the top and, under data, a single info block.
 * That block holds an id, name, cover, three counters, a collect flag, an owner id, owner info and
 * a songs list. The counters play_num, comment_num and share_num are Strings, while is_collect,
 * user_id and the owner's vip are ints, so callers must not assume numeric counters. Only
 * is_collect and each song's isplay can be changed through setters; every other value is read-only
 * once filled.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class TuiJianDetailBean {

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

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private int id;
            private String name;
            private String cover;
            private String play_num;
            private String comment_num;
            private String share_num;
            /**
             * Collect flag kept as an int; it is the only InfoBean field with a setter, so it
             * alone can be changed on an already-filled object.
             */
            private int is_collect;
            private int user_id;
            private UserInfoBean user_info;
            private List<SongsBean> songs;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPlay_num() {
                return play_num;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getShare_num() {
                return share_num;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getCover() {
                return cover;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public List<SongsBean> getSongs() {
                return songs;
            }

            public static class UserInfoBean {

                private String nick_name;
                private String headurl;
                private int vip;

                public String getNick_name() {
                    return nick_name;
                }

                public String getHeadurl() {
                    return headurl;
                }

                public int getVip() {
                    return vip;
                }
            }

            /**
             * One song entry; apart from isplay it exposes getters only, so its id, name, singer
             * strings, cover, link, lyric text, all_time and sort_old are fixed once filled.
             */
            public static class SongsBean {

                private int id;
                private String name;
                private String singers_name;
                private String singer_ids;
                private String cover;
                private int all_time;
                private String link;
                private String lyric_content;
                private int sort_old;
                /**
                 * Starts as "0" whenever a SongsBean is built through its constructor, so an entry
                 * that receives no value from outside reads "0", not null; setIsplay is the only
                 * way to change it afterwards.
                 */
                private String isplay = "0";

                public String getSinger_ids() {
                    return singer_ids;
                }

                public String getCover() {
                    return cover;
                }

                public int getAll_time() {
                    return all_time;
                }

                public String getLink() {
                    return link;
                }

                public String getLyric_content() {
                    return lyric_content;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getSingers_name() {
                    return singers_name;
                }

                public int getSort_old() {
                    return sort_old;
                }

                public String getIsplay() {
                    return isplay;
                }

                public void setIsplay(String isplay) {
                    this.isplay = isplay;
                }
            }
        }
    }
}
