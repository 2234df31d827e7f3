/*
 * Checked exception whose message is the server's error JSON, read back with getMessage().
 */
package com.bz.huaying.music.callbck;

/**
 * 服务器返回错误码时抛出，消息是 {"code":..,"msg":".."}
 */
public class MyException extends Exception {

    public MyException(String json) {
        super(json);
    }
}
