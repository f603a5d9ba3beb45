/*
 * Describes one ranked entry with id, name, logo, coordinates, level, score, activity and
 * volunteer counts, and a summary.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class PracticeListBean {
    private int id;
    private String name;
    private String logo;
    /**
     * Latitude and longitude are Strings, so they must be parsed into numbers before being used in
     * any distance or map math.
     */
    private String latitude;
    private String longitude;
    private int level;
    private int score;
    private int actNums;
    private int actTimes;
    private int volNums;
    private String summary;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }

    public int getActNums() {
        return actNums;
    }

    public int getActTimes() {
        return actTimes;
    }

    public int getVolNums() {
        return volNums;
    }

    public String getSummary() {
        return summary;
    }
}
