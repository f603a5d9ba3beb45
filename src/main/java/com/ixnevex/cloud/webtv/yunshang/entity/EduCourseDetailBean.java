/*
 * Holds the details of one course item: title, cover, url, duration, progress, like, comment and
 * view counts, a status and two update-time strings. There is no constructor, and setStatus is the
 * only setter. All other fields therefore keep Java defaults (0, false, null) unless something
 * outside the class fills them, such as reflection.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

public class EduCourseDetailBean implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String url;
    private int duration;
    private int progress;
    private int loveCount;
    private boolean love;
    private int commentCount;
    private int pageview;
    private String status;
    private String updateTime;
    private String updateTimeShow;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public boolean isLove() {
        return love;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPageview() {
        return pageview;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is the only field a caller can rewrite in place, so the object can be updated without
     * rebuilding it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeShow() {
        return updateTimeShow;
    }
}
