/*
 * Holds an invited user's nick name, head icon and time, all as Strings.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class InvitedUserBean {
    private String nickName;
    private String headicon;
    private String time;

    public String getNickName() {
        return nickName;
    }

    public String getHeadicon() {
        return headicon;
    }

    public String getTime() {
        return time;
    }
}
