/*
 * Response wrapper holding an integer code and a List of EduSchoolListBean entries, exposed
 * read-only through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduSchoolListBean;

import java.util.List;

public class JsonEduSchoolList {
    private int code;
    private List<EduSchoolListBean> data;

    public int getCode() {
        return code;
    }

    public List<EduSchoolListBean> getData() {
        return data;
    }
}
