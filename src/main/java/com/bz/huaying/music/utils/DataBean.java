/*
 * Plain holder for one grid item's title, second line and cover.
 */
package com.bz.huaying.music.utils;

public class DataBean {

    public String name;
    public String eng_name;
    public String header;
}
