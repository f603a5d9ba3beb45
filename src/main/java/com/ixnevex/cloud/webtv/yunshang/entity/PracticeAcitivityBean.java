/*
 * Describes one practice activity: id, name, logo, address, end time, status, score, type tags,
 * demand and volunteer counts, registration window, sign-in type and source. PracticeActDetailBean
 * extends this class, so any field or getter change here also changes the detail view's data.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class PracticeAcitivityBean {
    private int id;
    private String name;
    private String logo;
    private String address;
    private String endTime;
    private String status;
    private int score;
    /**
     * Holds a list of nested Type entries, each carrying only a name; the list is null unless
     * filled from outside the class.
     */
    private List<Type> types;
    private int quantityDemanded;
    private int volunteerNum;
    /**
     * The registration start and deadline are plain Strings and are not parsed or compared here,
     * so callers must do any time checks themselves.
     */
    private String registrationStart;
    private String registrationDeadline;
    private int signinType;
    private String source;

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

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }

    public List<Type> getTypes() {
        return types;
    }

    public int getQuantityDemanded() {
        return quantityDemanded;
    }

    public int getVolunteerNum() {
        return volunteerNum;
    }

    public String getRegistrationStart() {
        return registrationStart;
    }

    public String getRegistrationDeadline() {
        return registrationDeadline;
    }

    public int getSigninType() {
        return signinType;
    }

    public String getSource() {
        return source;
    }

    /**
     * A nested Type with only a name field.
     */
    public static class Type {
        private String name;

        public String getName() {
            return name;
        }
    }
}
