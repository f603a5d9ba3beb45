/*
 * Response wrapper holding an integer code and a List of ShortVideoThemeBean entries, exposed
 * read-only through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;

import java.util.List;

public class JsonShortVideoTheme {
    private int code;
    private List<ShortVideoThemeBean> data;

    public int getCode() {
        return code;
    }

    public List<ShortVideoThemeBean> getData() {
        return data;
    }
}
