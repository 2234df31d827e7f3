/*
 * Describes a response with a numeric code and a data list of entries, each with a type, id,
 * title, cover, link, play count, like count, like flag and a singer. The entries and their singer
 * are Serializable, while VideoBean and DataBean are not. Both entry classes are static nested
 * types and carry no reference to an enclosing instance, so one entry can be serialized on its
 * own.
 */
package com.bz.huaying.music.bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean {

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

        public static class ListBean implements Serializable {

            private int type;
            private int id;
            private String title;
            private String cover;
            private String link;
            private String play_num;
            private int like_num;
            private int is_like;
            /**
             * Java serialization needs every non-transient field to be serializable, which is why
             * SingersBean also implements Serializable. Here play_num is a String while like_num
             * and is_like are ints, and setType is the entry's only setter.
             */
            private SingersBean singer;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getLink() {
                return link;
            }

            public String getPlay_num() {
                return play_num;
            }

            public int getLike_num() {
                return like_num;
            }

            public int getIs_like() {
                return is_like;
            }

            public SingersBean getSinger() {
                return singer;
            }
        }
    }

    public static class SingersBean implements Serializable {

        private int id;
        private String name;
        private String headurl;
        private int is_care;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadurl() {
            return headurl;
        }

        public int getIs_care() {
            return is_care;
        }
    }
}
