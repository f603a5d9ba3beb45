/*
 * Read-only course comment: the comment text, a name and logo, student and teacher names, the
 * student logo, an album id, course title and cover, and a raw update time.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class EduCourseCommentBean {
    private int id;
    private String name;
    private String logo;
    /**
     * Holds the comment text itself; the remaining fields describe who wrote it and which course
     * it belongs to.
     */
    private String comment;
    private String albumId;
    private String courseTitle;
    private String courseCover;
    private String studentName;
    private String studentLogo;
    private String teacherName;
    private String updateTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getComment() {
        return comment;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentLogo() {
        return studentLogo;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
