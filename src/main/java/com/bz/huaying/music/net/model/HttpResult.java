/*
 * Holder for a response's status code and result map; it exposes only setters.
 */
package com.bz.huaying.music.net.model;

import java.util.Map;

public class HttpResult {

    private int status;
    private Map<String, Object> result;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(Map<String, Object> result) {
        this.result = result;
    }
}
