/*
 * Entity with an id, name, logo and grade, plus a school object typed from EduUserInfoBean; every
 * field has a getter and none has a setter.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class EduApplyListBean {
    private int id;
    private String name;
    private String logo;
    private String grade;
    private EduUserInfoBean.School school;

    public int getId() {
        return id;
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

    public EduUserInfoBean.School getSchool() {
        return school;
    }
}
