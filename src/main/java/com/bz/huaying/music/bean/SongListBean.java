/*
 * Wraps a data object, with no code field, whose list holds entries with id, name, cover,
 * play_num, type and upday values and a short song list. Two fields, index and msg_type, have
 * setters but no getters, so they can be written on an entry yet nothing in this class reads them
 * back.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class SongListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String cover;
            private String play_num;
            private int type;
            private int upday;
            /**
             * SongBean here resolves to the nested ListBean.SongBean, which shadows the package's
             * top-level SongBean, so these entries only have name and singers.
             */
            private List<SongBean> song;
            private int index;
            private int msg_type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getPlay_num() {
                return play_num;
            }

            public int getType() {
                return type;
            }

            public int getUpday() {
                return upday;
            }

            public List<SongBean> getSong() {
                return song;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setMsg_type(int msg_type) {
                this.msg_type = msg_type;
            }

            public static class SongBean {

                private String name;
                /**
                 * A plain String, unlike the singers list of the top-level SongBean.
                 */
                private String singers;

                public String getName() {
                    return name;
                }

                public String getSingers() {
                    return singers;
                }
            }
        }
    }
}
