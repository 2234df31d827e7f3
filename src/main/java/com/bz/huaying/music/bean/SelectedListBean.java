/*
 * Wraps a code and a data object whose list holds entries with content, a create_time and a nested
 * user_info object carrying a nick_name and headurl.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class SelectedListBean {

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

            private String content;
            private String create_time;
            /**
             * Null when an entry has no user_info filled, and getUser_info().getNick_name() then
             * throws NullPointerException.
             */
            private UserInfoBean user_info;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            /**
             * Has only nick_name and headurl; no user id is kept, so this type cannot tie an entry
             * to a user by id.
             */
            public static class UserInfoBean {

                private String nick_name;
                private String headurl;

                public String getNick_name() {
                    return nick_name;
                }

                public String getHeadurl() {
                    return headurl;
                }
            }
        }
    }
}
