/*
 * Wraps a code and a data object holding two lists, create and collect, whose entry types have the
 * same id, name and cover fields but are separate classes. Only CreateBean has a setter, for name,
 * so a create entry's name can be changed in place while collect entries stay read-only.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class MyMusicBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CreateBean> create;
        private List<CollectBean> collect;

        public List<CreateBean> getCreate() {
            return create;
        }

        public List<CollectBean> getCollect() {
            return collect;
        }

        public static class CreateBean {

            private int id;
            private String name;
            private String cover;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Overwrites the name in this entry object, so every list holding the same object sees
             * the new name.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }
        }

        /**
         * Same fields as CreateBean but no shared parent, so code handling both lists needs a path
         * for each type.
         */
        public static class CollectBean {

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
}
