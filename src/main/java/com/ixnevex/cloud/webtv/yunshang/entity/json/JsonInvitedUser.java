/*
 * Response wrapper holding an integer code and a List of InvitedUserBean entries. Each field is
 * exposed by a getter.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.InvitedUserBean;

import java.util.List;

public class JsonInvitedUser {
    private int code;
    private List<InvitedUserBean> data;

    public int getCode() {
        return code;
    }

    public List<InvitedUserBean> getData() {
        return data;
    }
}
