/*
 * Wraps a code and a data object holding one info entry, which has every field of SongBean plus an
 * is_collect value.
 */
package com.bz.huaying.music.bean;

public class MusicDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean extends SongBean {

            /**
             * An int that reads 0 when never filled, and it has no setter.
             */
            private int is_collect;

            public int getIs_collect() {
                return is_collect;
            }
        }
    }
}
