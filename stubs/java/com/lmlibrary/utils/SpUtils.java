// stand-in for the private lmlibrary: typed values in the app's SharedPreferences.
package com.lmlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lmlibrary.base.BaseApplication;

public class SpUtils {

    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getSharedPreferences("lmlibrary_sp", Context.MODE_PRIVATE);
    }

    /** The preferences of the running application (Android keeps them loaded once per process). */
    public static SpUtils getInstance() {
        return new SpUtils(BaseApplication.getContext());
    }

    /** Returns the stored value in the type of the default, or the default when none is stored. */
    public Object get(String key, Object def) {
        if (!sp.contains(key)) {
            return def;
        }
        if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        return sp.getString(key, (String) def);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
