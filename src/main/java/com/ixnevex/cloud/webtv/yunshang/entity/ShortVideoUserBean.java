/*
 * Describes a short-video user: nick name, logo, works and like counts, and two ranking counts.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class ShortVideoUserBean {
    private String nickName;
    private String logo;
    private int worksCount;
    private int likeCount;
    /**
     * Both ranking counts default to 0 if never set, so 0 cannot be told apart from missing.
     */
    private int wRankingCount;
    private int mRankingCount;

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public int getWorksCount() {
        return worksCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getwRankingCount() {
        return wRankingCount;
    }

    public int getmRankingCount() {
        return mRankingCount;
    }
}
