/*
 * Response wrapper holding an integer code and a single EduUserInfoBean payload, readable only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduUserInfoBean;

public class JsonEduInfo {
    private int code;
    private EduUserInfoBean data;

    public int getCode() {
        return code;
    }

    public EduUserInfoBean getData() {
        return data;
    }
}
