/*
 * Splits search results into a works list and a tags list; either can be null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class ShortVideoSearchBean {
    private List<ShortVideoBean> works;
    private List<ShortVideoThemeBean> tags;

    public List<ShortVideoBean> getWorks() {
        return works;
    }

    public List<ShortVideoThemeBean> getTags() {
        return tags;
    }
}
