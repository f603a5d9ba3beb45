/*
 * Holds one comment's user nick name, logo, content and time, all as Strings.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class ShortVideoCommentBean {
    private String userNickName;
    private String userLogo;
    private String content;
    private String time;

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
