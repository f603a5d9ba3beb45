/*
 * Describes a team entry with id, name, street, volunteer and activity counts, activity score,
 * activity times and a summary.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class PracticeTeamBean {
    private int id;
    private String name;
    private String streetName;
    private int volNums;
    private int actNums;
    /**
     * The activity score is an int, separate from actNums and actTimes, and is not computed from
     * them here.
     */
    private int actScore;
    private int actTimes;
    private String summary;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreetName() {
        return streetName;
    }

    public int getVolNums() {
        return volNums;
    }

    public int getActNums() {
        return actNums;
    }

    public int getActScore() {
        return actScore;
    }

    public int getActTimes() {
        return actTimes;
    }

    public String getSummary() {
        return summary;
    }
}
