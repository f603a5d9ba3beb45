/*
 * Describes a volunteer: id, name, logo, a list of nested Org names, and totals for score, service
 * count and service times.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class PracticeVolunteerBean {
    private int id;
    private String name;
    private String logo;
    private List<Org> orgs;
    private int totalScore;
    private int serviceNums;
    private int serviceTimes;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public List<Org> getOrgs() {
        return orgs;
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

    /**
     * A nested Org that carries only a name; a volunteer can list several of them.
     */
    public static class Org {
        private String name;

        public String getName() {
            return name;
        }
    }
}
