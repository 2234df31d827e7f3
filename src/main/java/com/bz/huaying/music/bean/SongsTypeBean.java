/*
 * Describes a response with a numeric code and a data block holding two lists of id/name pairs,
 * area and tags. Both kinds of entry keep their id as a String, unlike the int tag id in
 * SongsTopFenLeiBean, so callers compare these ids as text.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class SongsTypeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AreaBean> area;
        private List<TagsBean> tags;

        public List<AreaBean> getArea() {
            return area;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * AreaBean and TagsBean have identical fields and accessors but are separate types, so a
         * list of one cannot be passed where the other is expected.
         */
        public static class AreaBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class TagsBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
