/*
 * Response wrapper holding an integer code and one ShortVideoBean, the single-item form of
 * short-video data.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

public class JsonShortVideoDetail {
    private int code;
    private ShortVideoBean data;

    public int getCode() {
        return code;
    }

    public ShortVideoBean getData() {
        return data;
    }
}
