/*
 * Envelope with only code and msg; toResponseBean copies both into a ResponseBean whose data stays
 * null.
 */
package com.bz.huaying.music.callbck;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;

    public int code;
    public String msg;

    public ResponseBean toResponseBean() {
        ResponseBean response = new ResponseBean();
        response.code = code;
        response.msg = msg;
        return response;
    }
}
