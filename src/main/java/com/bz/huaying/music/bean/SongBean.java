/*
 * Defines the shared song shape that SongsBean in IndexBean and InfoBean in MusicDetailBean
 * extend, so a field added here appears in both. Its nested SingersBean gives each listed singer a
 * name and headurl.
 */
package com.bz.huaying.music.bean;

import java.util.List;

/**
 * 一首歌曲在接口里的字段：首页排行榜、歌曲详情和专辑的歌曲共用
 */
public class SongBean {

    private int id;
    private String name;
    private String singers_name;
    /**
     * A single String alongside the singers list; nothing here keeps the two in step.
     */
    private String singer_ids;
    private List<SingersBean> singers;
    private String cover;
    /**
     * comment_num is a String while all_time is an int, so only all_time can be used in arithmetic
     * without parsing.
     */
    private String comment_num;
    private int all_time;
    private String link;
    private String lyric_content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSingers_name() {
        return singers_name;
    }

    public String getSinger_ids() {
        return singer_ids;
    }

    public List<SingersBean> getSingers() {
        return singers;
    }

    public String getCover() {
        return cover;
    }

    public String getComment_num() {
        return comment_num;
    }

    public int getAll_time() {
        return all_time;
    }

    public String getLink() {
        return link;
    }

    public String getLyric_content() {
        return lyric_content;
    }

    public static class SingersBean {

        private String name;
        private String headurl;

        public String getName() {
            return name;
        }

        public String getHeadurl() {
            return headurl;
        }
    }
}
