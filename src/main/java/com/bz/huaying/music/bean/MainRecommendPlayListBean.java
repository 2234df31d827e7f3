/*
 * Carries a code, a msg and, unlike most beans here, a data field that is directly a list of
 * entries with id, name and cover rather than an object wrapping a list.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class MainRecommendPlayListBean {

    private int code;
    private String msg;
    /**
     * Iterate the result of getData() itself; there is no getList() step in this type.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String cover;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }
}
