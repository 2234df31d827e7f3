/*
 * Holds one shared-preferences file name and a set of preference key strings in one place, so code
 * that writes a value and code that reads it use the same names.
 */
package com.bz.huaying.music;

public interface Constants {
    String SHARED_PREFERENCE_FILE_NAME = "RikkaTheWorld_sp";

    interface SpKey {
        String PHONE_NUMBER     = "phoneNumber";
        String AUTH_TOKEN       = "authToken";
        String USER_INFO        = "userInfo";
        String LATEST_SONG      = "latestSong";
        String LIKE_LIST        = "likeList";
        String DAILY_UPDATE_TIME= "dailyUpdateTime";
        String DAILY_RECOMMEND  = "dailyRecommend";
        String TAG_LANGUAGE     = "languageSelect";
    }
}
