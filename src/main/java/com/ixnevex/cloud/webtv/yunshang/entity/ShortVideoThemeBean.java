/*
 * Holds a theme's id, name, summary and logo, and is Serializable so it can be serialized as a
 * unit.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

public class ShortVideoThemeBean implements Serializable {
    private int id;
    private String name;
    private String summary;
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getLogo() {
        return logo;
    }
}
