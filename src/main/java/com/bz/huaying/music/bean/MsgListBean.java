/*
 * Wraps a code and a data object whose list holds entries with a title, content and create_time,
 * each read through its getter.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class MsgListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when never filled, so an empty list and a missing list need separate checks.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String content;
            private String create_time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
