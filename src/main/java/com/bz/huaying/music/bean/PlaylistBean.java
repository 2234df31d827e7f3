/*
 * Holds a playlist's play count, cover URL and name as strings behind plain accessors; only the
 * play count getter reshapes its value for display.
 */
package com.bz.huaying.music.bean;

import android.text.TextUtils;

import java.util.Locale;

public class PlaylistBean {

    private String playnum ;
    private String playlistCoverUrl ;
    private String playlistName ;

    public String getPlaynum() {
        // Non-empty digit strings are shortened: under 1000 they stay as is, under 10000 they are
        // divided by 1000 with a K suffix, otherwise divided by 10000 with a W suffix, one decimal
        // each; e.g. 1500 gives 1.5K, 25000 gives 2.5W, 9999 rounds to 10.0K.
        if (!TextUtils.isEmpty(playnum) && TextUtils.isDigitsOnly(playnum)){
            long num = Long.valueOf(playnum);
            if (num < 1000) return playnum ;
            else if (num < 10000) return String.format(Locale.CHINA,"%.1fK",(float)num/1000);
            else  return String.format(Locale.CHINA,"%.1fW",(float)num/10000);
        }
        // Null, empty or non-digit values such as 1.2 are returned as stored.
        return playnum;
    }

    public void setPlaynum(String playnum) {
        this.playnum = playnum;
    }

    public String getPlaylistCoverUrl() {
        return playlistCoverUrl;
    }

    public void setPlaylistCoverUrl(String playlistCoverUrl) {
        this.playlistCoverUrl = playlistCoverUrl;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }
}
