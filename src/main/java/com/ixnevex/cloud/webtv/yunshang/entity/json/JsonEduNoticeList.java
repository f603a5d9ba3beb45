/*
 * Response wrapper holding an integer code and a List of EduClassNoticeBean entries. The class
 * offers getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassNoticeBean;

import java.util.List;

public class JsonEduNoticeList {
    private int code;
    private List<EduClassNoticeBean> data;

    public int getCode() {
        return code;
    }

    public List<EduClassNoticeBean> getData() {
        return data;
    }
}
