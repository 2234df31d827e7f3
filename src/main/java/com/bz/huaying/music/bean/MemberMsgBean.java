/*
 * Holds a code and a single data object with one member's profile fields, counters and setting
 * flags, all exposed by getters only.
 */
package com.bz.huaying.music.bean;

public class MemberMsgBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every int field in this class reads 0 when never filled, so 0 cannot be told apart from
         * an absent value.
         */
        private int id;
        private String nick_name;
        private String headurl;
        private String bg_cover;
        private int sex;
        private int vip;
        /**
         * Kept as a preformatted String; no date type is parsed here.
         */
        private String format_vip_end_time;
        private int integral;
        private int focus;
        private int fans;
        /**
         * An int, not a boolean, so callers compare it to a number themselves; the same holds for
         * sex, vip, album_setting and comment_setting.
         */
        private int today_is_sign;
        private int album_setting;
        private int comment_setting;

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeadurl() {
            return headurl;
        }

        public String getBg_cover() {
            return bg_cover;
        }

        public int getSex() {
            return sex;
        }

        public int getVip() {
            return vip;
        }

        public String getFormat_vip_end_time() {
            return format_vip_end_time;
        }

        public int getIntegral() {
            return integral;
        }

        public int getFocus() {
            return focus;
        }

        public int getFans() {
            return fans;
        }

        public int getToday_is_sign() {
            return today_is_sign;
        }

        public int getAlbum_setting() {
            return album_setting;
        }

        public int getComment_setting() {
            return comment_setting;
        }
    }
}
