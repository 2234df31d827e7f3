// stand-in for the private lmlibrary: the form parameters of a request, with the logged-in user's token added.
package com.lmlibrary.base;

import android.text.TextUtils;

import com.lmlibrary.UserUtils;

import java.util.HashMap;

public class BaseParamMap extends HashMap<String, String> {

    public BaseParamMap() {
        String token = UserUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            put("token", token);
        }
    }
}
