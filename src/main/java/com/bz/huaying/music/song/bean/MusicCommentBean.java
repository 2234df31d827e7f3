/*
 * Response listing a song's comments. DataBean holds a hot list and a newest list of the same
 * CommentBean type, each shown by its own CommentActivity adapter, and PlayListCommentBean reuses
 * that DataBean. CommentBean is the only part with setters: the like flag and like count.
 * CommentActivity uses them to update a comment in place after a successful like request, without
 * refetching.
 */
package com.bz.huaying.music.song.bean;

import java.util.List;

public class MusicCommentBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * hot fills the upper list in CommentActivity; list fills the newest-comments list.
         */
        private List<CommentBean> hot;
        private List<CommentBean> list;

        public List<CommentBean> getHot() {
            return hot;
        }

        public List<CommentBean> getList() {
            return list;
        }
    }

    public static class CommentBean {

        private int id;
        private String content;
        private String create_time;
        private int like_num;
        /**
         * 1 means the current user liked the comment. Any other value is drawn and treated as not
         * liked.
         */
        private int is_like;
        /**
         * May be null. The adapter then loads no avatar and shows an empty name.
         */
        private UserInfoBean user_info;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class UserInfoBean {

            private String nick_name;
            private String headurl;

            public String getNick_name() {
                return nick_name;
            }

            public String getHeadurl() {
                return headurl;
            }
        }
    }
}
