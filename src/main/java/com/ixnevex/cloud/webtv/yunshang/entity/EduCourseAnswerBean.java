/*
 * Read-only question-and-reply record with student and teacher names and logos, plus course id,
 * title and cover, an album id and an update time. Every field has a getter and none has a setter,
 * so values come only from whatever fills the object.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class EduCourseAnswerBean {
    private int id;
    private String name;
    private String title;
    private String cover;
    /**
     * question and reply are separate strings, so either can be filled while the other is not.
     */
    private String question;
    private String reply;
    private String studentName;
    private String studentLogo;
    private String teacherName;
    private String teacherLogo;
    /**
     * courseId is an int while albumId is a String, so they cannot be compared without conversion.
     */
    private int courseId;
    private String courseTitle;
    private String courseCover;
    private String albumId;
    private String updateTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getQuestion() {
        return question;
    }

    public String getReply() {
        return reply;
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

    public String getTeacherLogo() {
        return teacherLogo;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
