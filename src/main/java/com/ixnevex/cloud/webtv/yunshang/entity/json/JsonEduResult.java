/*
 * Response wrapper holding an integer code and one EduResultBean payload, readable only through
 * its getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduResultBean;

public class JsonEduResult {
    private int code;
    private EduResultBean data;

    public int getCode() {
        return code;
    }

    public EduResultBean getData() {
        return data;
    }
}
