/*
 * Holds an id, name and logo, all as Strings.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class UnionBean {
    private String id;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
