package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

public class ShortVideoThemeBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
