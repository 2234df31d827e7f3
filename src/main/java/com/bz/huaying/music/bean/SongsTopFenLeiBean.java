/*
 * Describes a response holding a numeric code and a data block with two lists: tags, each an int
 * id and a name, and banner entries, each an image string. Nothing here sets code, data, banner or
 * image, so they stay 0 or null until filled from outside the class. Only the tag entries have
 * setters.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class SongsTopFenLeiBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TagsBean> tags;
        private List<BannerBean> banner;

        public List<TagsBean> getTags() {
            return tags;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class TagsBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class BannerBean {

            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
