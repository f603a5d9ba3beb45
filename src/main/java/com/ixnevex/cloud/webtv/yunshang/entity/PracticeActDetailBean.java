package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/**
 * An activity's detail: the list fields, its page, likes, whether the user joined, its street and the
 * volunteers who joined; for a location sign-in, when the user signed in and out.
 */
public class PracticeActDetailBean extends PracticeAcitivityBean {
    private String content;
    private int loveCount;
    private boolean love;
    private boolean join;
    private String streetName;
    private List<Volunteer> volList;
    private String signInTime;
    private String signOutTime;

    public String getContent() {
        return content;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public boolean isLove() {
        return love;
    }

    public boolean isJoin() {
        return join;
    }

    public String getStreetName() {
        return streetName;
    }

    public List<Volunteer> getVolList() {
        return volList;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public String getSignOutTime() {
        return signOutTime;
    }

    public static class Volunteer {
        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
