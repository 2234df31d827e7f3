/*
 * Parsed detail reply for one radio station: a status code and, under data.info, the station's
 * name, cover, category, collect count and flag, owner, intro, comments and songs. Only the
 * collect count and flag have setters, so a screen can change them after parsing; everything else
 * is read-only.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class DianTaiDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data holds only info, so every station field sits one level deeper.
     */
    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private String name;
            private String cover;
            private String cate_name;
            /**
             * The collect count is a number, while SongsBean.comment_num is a string.
             */
            private int collect_num;
            private int is_collect;
            /**
             * Station owner, with an avatar address and a nickname.
             */
            private UserInfoBean user_info;
            private String intro;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getCate_name() {
                return cate_name;
            }

            public int getCollect_num() {
                return collect_num;
            }

            /**
             * Changes the count on the parsed object in place.
             */
            public void setCollect_num(int collect_num) {
                this.collect_num = collect_num;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }
            private List<CommentBean> comment;
            private List<SongsBean> songs;

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public String getIntro() {
                return intro;
            }

            public List<CommentBean> getComment() {
                return comment;
            }

            public List<SongsBean> getSongs() {
                return songs;
            }

            /**
             * Shared by the station owner and by each comment's author.
             */
            public static class UserInfoBean {

                private String headurl;
                private String nick_name;

                public String getHeadurl() {
                    return headurl;
                }

                public String getNick_name() {
                    return nick_name;
                }
            }

            /**
             * One comment: its author, its text and its creation time, with the time kept as a
             * string.
             */
            public static class CommentBean {

                private UserInfoBean user_info;
                private String content;
                private String create_time;

                public UserInfoBean getUser_info() {
                    return user_info;
                }

                public String getContent() {
                    return content;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }

            /**
             * A song of the station; its singers come as one name string and one id string rather
             * than as lists.
             */
            public static class SongsBean {

                /**
                 * Song ids are ints here, while singer ids stay in a string.
                 */
                private int id;
                private String name;
                private String singers_name;
                /**
                 * Singer ids as one string, paired with singers_name.
                 */
                private String singer_ids;
                private String cover;
                private String comment_num;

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
            }
        }
    }
}
