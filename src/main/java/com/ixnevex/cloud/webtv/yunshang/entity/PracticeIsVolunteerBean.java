/*
 * Pairs a volunteer id with a status String.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class PracticeIsVolunteerBean {
    private int volId;
    private String status;

    public int getVolId() {
        return volId;
    }

    public String getStatus() {
        return status;
    }
}
