/*
 * Each constant pairs the label used in error messages with the client package looked up to test
 * installation.
 */
package com.bz.huaying.music.wxapi;

/**
 * 第三方登录平台及其客户端包名
 */
public enum Platform {
    WECHAT("微信", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"),
    SINA("微博", "com.sina.weibo");

    final String label;
    final String packageName;

    Platform(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }
}
