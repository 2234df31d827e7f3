/*
 * Wraps a code and a data object whose list holds entries with an explain text, an integral amount
 * and a create_time, all read through getters.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class JiFenListBean {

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

            private String explain;
            private int integral;
            /**
             * Kept as a String as received, so ordering or comparing entries by time needs parsing
             * first.
             */
            private String create_time;

            public String getExplain() {
                return explain;
            }

            public int getIntegral() {
                return integral;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
