/*
 * Holds one school's id, name, logo, address, detail text, student and teacher counts, and a
 * selected flag.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

public class EduSchoolListBean implements Serializable {
    private int id;
    private String name;
    private String logo;
    private String address;
    private String detail;
    private int stuCount;
    private int teacherCount;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail() {
        return detail;
    }

    public int getStuCount() {
        return stuCount;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Selected is the only mutable field, so a list can mark or unmark a school in place without
     * touching the other values.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
