/*
 * Describes one course list entry with its counts, status, teacher id and name, update times, and
 * a subscribe flag. There is no constructor, and setSubscribe is the only setter. Every other
 * field stays at its Java default unless filled from outside the class.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

public class EduCourseListBean implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String info;
    private int courseCount;
    private int commentCount;
    private int pageview;
    private String status;
    /**
     * The teacher fields keep snake_case names, and their getters copy them, so renaming them
     * changes both the accessor names and any name-based mapping.
     */
    private int teacher_id;
    private String teacher_name;
    private String updateTime;
    private String updateTimeShow;
    private boolean subscribe;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getInfo() {
        return info;
    }

    public int getCourseCount() {
        return courseCount;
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

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeShow() {
        return updateTimeShow;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    /**
     * Only the subscribe flag can be changed after creation; all other values stay as received.
     */
    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
