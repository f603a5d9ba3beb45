/*
 * Describes one short video work: id, title, logo, video URL, the uploader's logo and nick name,
 * thumbs and comment counts, score, tag name, and three ranking ints.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

public class ShortVideoBean implements Serializable {
    private int id;
    private String title;
    private String logo;
    private String videoUrl;
    private String userLogo;
    private String userNickName;
    private int thumbsCount;
    private int commentNumber;
    private int score;
    private String tagName;
    /**
     * These three ints default to 0 when absent, so 0 cannot be told apart from an unset ranking.
     */
    private int dRanking;
    private int wRanking;
    private int mRanking;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public int getThumbsCount() {
        return thumbsCount;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getScore() {
        return score;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * The getters keep a lowercase letter after get, as in getdRanking, which follows the field
     * names as they stand.
     */
    public int getdRanking() {
        return dRanking;
    }

    public int getwRanking() {
        return wRanking;
    }

    public int getmRanking() {
        return mRanking;
    }
}
