/*
 * Response wrapper holding an integer code and a List of ShortVideoCommentBean entries. Both
 * fields are read through getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoCommentBean;

import java.util.List;

public class JsonShortVideoComment {
    private int code;
    private List<ShortVideoCommentBean> data;

    public int getCode() {
        return code;
    }

    public List<ShortVideoCommentBean> getData() {
        return data;
    }
}
