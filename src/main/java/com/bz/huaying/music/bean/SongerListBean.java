/*
 * Wraps a code and a data object whose list holds singer entries with id, name, headurl, a fans
 * count and an is_care value; is_care is the only field with a setter.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class SongerListBean {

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
            private String headurl;
            private int fans;
            /**
             * Reads 0 when never filled; setIs_care overwrites it in place, so every holder of the
             * same entry object sees the change.
             */
            private int is_care;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadurl() {
                return headurl;
            }

            public int getFans() {
                return fans;
            }

            public int getIs_care() {
                return is_care;
            }

            /**
             * Accepts any int; no range is checked.
             */
            public void setIs_care(int is_care) {
                this.is_care = is_care;
            }
        }
    }
}
