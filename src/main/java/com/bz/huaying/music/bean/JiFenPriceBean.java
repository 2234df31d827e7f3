/*
 * Wraps a code and a data object whose list holds entries pairing an id and an integral count with
 * a price.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class JiFenPriceBean {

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
            private int integral;
            /**
             * A String while integral is an int, so the price cannot be added or compared
             * numerically without parsing.
             */
            private String price;

            public int getId() {
                return id;
            }

            public int getIntegral() {
                return integral;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
