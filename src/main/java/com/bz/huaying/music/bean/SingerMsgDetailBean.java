/*
 * Wraps a code and a single data object with one singer's name variants, area, intro, images,
 * focus and fans counts and an is_care flag.
 */
package com.bz.huaying.music.bean;

public class SingerMsgDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String ename;
        private String alias_name;
        private String area_name;
        private String intro;
        private String headurl;
        private String bg_cover;
        /**
         * focus and fans are Strings here, while SongerListBean keeps fans as an int, so values
         * from the two types need converting before they are compared.
         */
        private String focus;
        private String fans;
        /**
         * The only int field in DataBean; it reads 0 when never filled and has no setter.
         */
        private int is_care;

        public String getName() {
            return name;
        }

        public String getEname() {
            return ename;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getIntro() {
            return intro;
        }

        public String getHeadurl() {
            return headurl;
        }

        public String getBg_cover() {
            return bg_cover;
        }

        public String getFocus() {
            return focus;
        }

        public String getFans() {
            return fans;
        }

        public int getIs_care() {
            return is_care;
        }
    }
}
