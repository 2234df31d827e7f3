/*
 * Wraps a code and a data object whose list holds entries with an id, name, intro and cover.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class NewDianTaiBean {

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

        /**
         * Same fields as IndexBean.DataBean.XindiantaiBean but a separate class, so entries of one
         * cannot be passed where the other is expected.
         */
        public static class ListBean {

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
    }
}
