/*
 * Describes a user's role, name, logo, grade and subject, plus a nested School and ClassDetail.
 * All are serializable, so the whole graph can be serialized together. The nested objects stay
 * null unless assigned from outside, so check them before reading their fields.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

public class EduUserInfoBean implements Serializable {
    private String role;
    private String name;
    private String logo;
    private String grade;
    private String subject;
    private School school;
    private ClassDetail classDetail;

    public String getRole() {
        return role;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    public School getSchool() {
        return school;
    }

    public ClassDetail getClassDetail() {
        return classDetail;
    }

    /**
     * Holds only the school name.
     */
    public static class School implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Keeps its own grade, which is separate from the outer grade field; the two are never synced
     * here.
     */
    public static class ClassDetail implements Serializable {
        private String grade;

        public String getGrade() {
            return grade;
        }
    }
}
