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

            private String cover;
            private UserInfoBean user_info;
            private List<SongsBean> songs;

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

                public String getNick_name() {
                    return nick_name;
                }
            }

            public static class SongsBean {

                private int id;
                private String name;
                private String singers_name;
                private int sort_old;
                private String isplay = "0";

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
