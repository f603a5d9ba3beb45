/*
 * Response wrapper holding an integer code and a single HomeBean payload, with getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.HomeBean;

public class JsonHome {
    private int code;
    private HomeBean data;

    public int getCode() {
        return code;
    }

    public HomeBean getData() {
        return data;
    }
}
