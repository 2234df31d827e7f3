/*
 * Holds one response with an integer code and a data object that groups three lists: banner
 * images, and two lists whose entries each carry an id, a name and a cover. ZuireBean adds nothing
 * to ZuixinBean, so both lists have the same fields while staying distinct types.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class DianTaiIndexBean {

    private int code;
    /**
     * Stays null unless filled from outside, since no code here assigns it, so check it before
     * reading the lists.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        private List<ZuixinBean> zuixin;
        private List<ZuireBean> zuire;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<ZuixinBean> getZuixin() {
            return zuixin;
        }

        public List<ZuireBean> getZuire() {
            return zuire;
        }

        public static class BannerBean {

            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class ZuixinBean {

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

        /**
         * Inherits id, name and cover and their getters unchanged from ZuixinBean.
         */
        public static class ZuireBean extends ZuixinBean {
        }
    }
}
