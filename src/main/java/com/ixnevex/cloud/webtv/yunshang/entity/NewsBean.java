/*
 * Describes one news entry: id, title, logo, type, catalog, counts, publish date, source, redirect
 * URL, room id, livetype, and three int style and flag values. Only ID has a setter.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class NewsBean {
    /**
     * The uppercase name carries into getID and setID, so any code or mapping that uses a
     * lowercase id will not reach it.
     */
    private String ID;
    private String title;
    private String logo;
    private String type;
    private String catalogID;
    /**
     * Comment and hit counts are Strings, not ints, so callers must parse them before doing
     * arithmetic or sorting numerically.
     */
    private String commentCount;
    private String hitCount;
    private String publishDate;
    private String source;
    private String redirectURL;
    private String roomId;
    private String livetype;
    /**
     * These three ints default to 0 when not supplied, so 0 cannot be told apart from a missing
     * value.
     */
    private int commonStyle;
    private int videoStyle;
    private int pluralPicsFlag;

    public String getID() {
        return ID;
    }

    /**
     * ID is the only field that can change after creation, so callers can reassign an entry's
     * identity in place.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getCatalogID() {
        return catalogID;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getHitCount() {
        return hitCount;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getSource() {
        return source;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLivetype() {
        return livetype;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public int getPluralPicsFlag() {
        return pluralPicsFlag;
    }
}
