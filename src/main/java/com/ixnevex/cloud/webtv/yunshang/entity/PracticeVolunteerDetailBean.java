/*
 * Holds a volunteer's profile totals together with three ranking values.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class PracticeVolunteerDetailBean {
    private String name;
    private String logo;
    private int totalScore;
    private int serviceNums;
    private int serviceTimes;
    /**
     * The three rankings are Strings, not ints, so callers must parse them before comparing them
     * numerically.
     */
    private String ranking;
    private String rankingByTime;
    private String rankingByActNum;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getServiceNums() {
        return serviceNums;
    }

    public int getServiceTimes() {
        return serviceTimes;
    }

    public String getRanking() {
        return ranking;
    }

    public String getRankingByTime() {
        return rankingByTime;
    }

    public String getRankingByActNum() {
        return rankingByActNum;
    }
}
