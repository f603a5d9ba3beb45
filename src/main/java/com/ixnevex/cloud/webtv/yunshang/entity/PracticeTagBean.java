/*
 * Holds a tag's int id and name.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class PracticeTagBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
