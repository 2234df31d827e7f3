/*
 * Wraps a code and a data object whose list holds entries with content, a create_time and a nested
 * issue object carrying a title and cover. Reaching a title goes through getData, getList, an
 * element, getIssue and then getTitle.
 */
package com.bz.huaying.music.bean;

import java.util.List;

public class PingLunListBean {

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

        public static class ListBean {

            private String content;
            private String create_time;
            /**
             * Null when an entry has no issue filled, so check it before calling getTitle or
             * getCover.
             */
            private IssueBean issue;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public IssueBean getIssue() {
                return issue;
            }

            public static class IssueBean {

                private String title;
                private String cover;

                public String getTitle() {
                    return title;
                }

                public String getCover() {
                    return cover;
                }
            }
        }
    }
}
