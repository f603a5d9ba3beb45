/*
 * Pairs an int code with a list of EduApplyListBean items; check the list for null before
 * iterating it.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduApplyListBean;

import java.util.List;

public class JsonEduApplyList {
    private int code;
    private List<EduApplyListBean> data;

    public int getCode() {
        return code;
    }

    public List<EduApplyListBean> getData() {
        return data;
    }
}
