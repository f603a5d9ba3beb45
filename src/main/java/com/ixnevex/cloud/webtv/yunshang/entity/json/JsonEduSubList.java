/*
 * Response wrapper whose data is a List of the nested EduClassListBean.EduClass type, alongside an
 * integer code.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassListBean;

import java.util.List;

public class JsonEduSubList {
    private int code;
    private List<EduClassListBean.EduClass> data;

    public int getCode() {
        return code;
    }

    public List<EduClassListBean.EduClass> getData() {
        return data;
    }
}
