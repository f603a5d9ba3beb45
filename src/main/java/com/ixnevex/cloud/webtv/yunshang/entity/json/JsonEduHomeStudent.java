/*
 * Response wrapper holding an integer code and one EduHomeStudentBean payload, with getters and no
 * setters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduHomeStudentBean;

public class JsonEduHomeStudent {
    private int code;
    private EduHomeStudentBean data;

    public int getCode() {
        return code;
    }

    public EduHomeStudentBean getData() {
        return data;
    }
}
