/*
 * Response wrapper holding an integer code and one ShortVideoUserBean payload, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoUserBean;

public class JsonShortVideoUser {
    private int code;
    private ShortVideoUserBean data;

    public int getCode() {
        return code;
    }

    public ShortVideoUserBean getData() {
        return data;
    }
}
