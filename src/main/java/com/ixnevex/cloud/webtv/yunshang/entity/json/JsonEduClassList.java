/*
 * Pairs an int code with a list of EduClassListBean items; check the list for null before
 * iterating it.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassListBean;

import java.util.List;

public class JsonEduClassList {
    private int code;
    private List<EduClassListBean> data;

    public int getCode() {
        return code;
    }

    public List<EduClassListBean> getData() {
        return data;
    }
}
