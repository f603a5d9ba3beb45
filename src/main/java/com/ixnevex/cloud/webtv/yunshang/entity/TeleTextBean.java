/*
 * Holds a tele-text item's id, title, cover picture and status.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class TeleTextBean {
    private int id;
    private String title;
    private String coverPic;
    /**
     * The hit count is a String, so it must be parsed before any numeric use.
     */
    private String hits;
    private String status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getHits() {
        return hits;
    }

    public String getStatus() {
        return status;
    }
}
