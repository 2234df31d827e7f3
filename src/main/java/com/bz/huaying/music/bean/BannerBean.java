/*
 * Reply carrying a status code, a message and the list of banners, each holding just an image
 * address.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class BannerBean {

    private int code;
    private String msg;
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

        private String image;

        public String getImage() {
            return image;
        }
    }
}
