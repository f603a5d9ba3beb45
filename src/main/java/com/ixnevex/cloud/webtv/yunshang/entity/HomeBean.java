/*
 * Wraps a topNews list and a secMenus list. Their nested element classes declare no members, so
 * each element carries no data here.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class HomeBean {
    private List<TopNews> topNews;
    private List<SecMenus> secMenus;

    public List<TopNews> getTopNews() {
        return topNews;
    }

    public List<SecMenus> getSecMenus() {
        return secMenus;
    }

    public static class TopNews {
    }

    public static class SecMenus {
    }
}
