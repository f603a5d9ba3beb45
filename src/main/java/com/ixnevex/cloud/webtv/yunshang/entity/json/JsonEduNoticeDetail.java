/*
 * Response wrapper holding an integer code and one EduClassNoticeBean as data. The class offers
 * getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassNoticeBean;

public class JsonEduNoticeDetail {
    private int code;
    private EduClassNoticeBean data;

    public int getCode() {
        return code;
    }

    public EduClassNoticeBean getData() {
        return data;
    }
}
