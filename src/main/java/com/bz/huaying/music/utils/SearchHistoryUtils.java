/*
 * Stores search strings under one SharedPreferences key as a JSON array and rebuilds a fresh list
 * from it on every read. Saving reads the whole list, puts the text at the front and writes the
 * array back; clearing deletes the key.
 */
package com.bz.huaying.music.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史, kept in SharedPreferences: newest first, each entry once.
 */
public class SearchHistoryUtils {
    private static final String PREFS = "search_history";
    private static final String KEY = "history";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveSearchHistory(String text, Context context) {
        List<String> history = getSearchHistory(context);
        // Any earlier copy (by equals) is dropped before the text goes to index 0, so saving "a",
        // "b", then "a" stores ["a","b"].
        history.remove(text);
        history.add(0, text);
        prefs(context).edit().putString(KEY, new JSONArray(history).toString()).apply();
    }

    public static List<String> getSearchHistory(Context context) {
        List<String> history = new ArrayList<>();
        try {
            // A missing key reads as "[]", an empty list; text that fails to parse is printed and
            // yields the entries read before the failure.
            JSONArray array = new JSONArray(prefs(context).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    public static void clearALlSearchHistory(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }
}
