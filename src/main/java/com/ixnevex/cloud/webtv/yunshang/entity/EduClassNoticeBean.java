/*
 * Read-only class notice with a title, content, picture entries and two update times, one raw and
 * one for display.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class EduClassNoticeBean {
    private int id;
    private String title;
    private String content;
    /**
     * getPicList returns this array itself, so changes made to it show up in the bean.
     */
    private String[] picList;
    private String updateTime;
    private String updateTimeShow;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String[] getPicList() {
        return picList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeShow() {
        return updateTimeShow;
    }
}
