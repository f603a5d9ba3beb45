/*
 * Holds one news item's sixteen values, all set at once through the constructor, with getters for
 * only the title, id, redirectUrl and skipType.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class GlobalNewsBean {
    private String title;
    private String id;
    private String redirectUrl;
    private String logo;
    private int style;
    private String publishDate;
    private String skipType;
    private int hitCount;
    private String source;
    private String catalogID;
    private boolean logoSuccess;
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String livetype;
    private String commentCount;

    /**
     * Arguments are positional and follow the field order. Many are Strings, so swapping two of
     * them, such as id and catalogID, still compiles but stores wrong values. The int style and
     * hitCount and the boolean logoSuccess sit among the Strings, so check the order carefully
     * when adding arguments.
     */
    public GlobalNewsBean(String title, String id, String redirectUrl, String logo, int style, String publishDate, String skipType, int hitCount, String source, String catalogID, boolean logoSuccess, String reserve1, String reserve2, String reserve3, String livetype, String commentCount) {
        this.title = title;
        this.id = id;
        this.redirectUrl = redirectUrl;
        this.logo = logo;
        this.style = style;
        this.publishDate = publishDate;
        this.skipType = skipType;
        this.hitCount = hitCount;
        this.source = source;
        this.catalogID = catalogID;
        this.logoSuccess = logoSuccess;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.livetype = livetype;
        this.commentCount = commentCount;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSkipType() {
        return skipType;
    }
}
