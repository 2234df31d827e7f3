/*
 * Wraps a code and a data object whose list holds options with an id, a month count, a price and
 * an old_price.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class MemberPriceBean {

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
            private int month;
            /**
             * Both price and old_price are Strings, so any difference between them has to be
             * computed after parsing.
             */
            private String price;
            private String old_price;

            public int getId() {
                return id;
            }

            public int getMonth() {
                return month;
            }

            public String getPrice() {
                return price;
            }

            public String getOld_price() {
                return old_price;
            }
        }
    }
}
