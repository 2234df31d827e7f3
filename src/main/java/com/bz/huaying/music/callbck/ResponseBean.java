/*
 * Generic envelope whose code, msg and data fields Gson fills by name.
 */
package com.bz.huaying.music.callbck;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
