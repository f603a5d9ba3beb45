/*
 * Response wrapper holding an integer code and one UpTokenBean payload, with getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public class JsonUpToken {
    private int code;
    private UpTokenBean data;

    public int getCode() {
        return code;
    }

    public UpTokenBean getData() {
        return data;
    }
}
