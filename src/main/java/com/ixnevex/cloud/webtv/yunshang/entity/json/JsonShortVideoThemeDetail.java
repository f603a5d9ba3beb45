/*
 * Response wrapper holding an integer code and one ShortVideoThemeBean payload, the single-item
 * form of theme data.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;

public class JsonShortVideoThemeDetail {
    private int code;
    private ShortVideoThemeBean data;

    public int getCode() {
        return code;
    }

    public ShortVideoThemeBean getData() {
        return data;
    }
}
