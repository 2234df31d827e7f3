/*
 * Wraps an integer code and a data object whose list holds entries with an s_id, a name and a
 * headurl; only getters are exposed, so instances are read-only to the rest of the code.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class GuanZhuSingerBean {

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
             * Named s_id here, unlike the id fields of other list entries, and its getter keeps
             * the underscore as getS_id.
             */
            private int s_id;
            private String name;
            private String headurl;

            public int getS_id() {
                return s_id;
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
