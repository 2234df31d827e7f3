/*
 * Wraps a code and a data object whose list holds user entries with user_id, nick_name, headurl,
 * sex, vip and is_care, all read-only through getters.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class MyGuanZhuBean {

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

            /**
             * Named user_id, while SongerListBean entries use id, so code shared between the two
             * lists cannot rely on one getter name.
             */
            private int user_id;
            private String nick_name;
            private String headurl;
            private int sex;
            private int vip;
            /**
             * Has no setter here, unlike is_care in SongerListBean, so it can only be read.
             */
            private int is_care;

            public int getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHeadurl() {
                return headurl;
            }

            public int getSex() {
                return sex;
            }

            public int getVip() {
                return vip;
            }

            public int getIs_care() {
                return is_care;
            }
        }
    }
}
