package com.bz.huaying.music.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 播放器设置的读写，值的类型由默认值决定
 */
public class PreferencesUtil {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("hp_preferences", Context.MODE_PRIVATE);
    }

    public static Object getValue(Context context, String key, Object defValue) {
        SharedPreferences sp = getPreferences(context);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        }
        return sp.getString(key, (String) defValue);
    }

    public static void saveValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
