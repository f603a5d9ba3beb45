/*
 * Response wrapper holding an integer code and one ShortVideoSearchBean payload, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoSearchBean;

public class JsonShortVideoSearch {
    private int code;
    private ShortVideoSearchBean data;

    public int getCode() {
        return code;
    }

    public ShortVideoSearchBean getData() {
        return data;
    }
}
