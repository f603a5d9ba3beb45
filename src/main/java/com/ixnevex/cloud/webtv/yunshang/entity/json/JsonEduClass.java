/*
 * Pairs an int code with a single EduClassbean payload, which can be null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassbean;

public class JsonEduClass {
    private int code;
    private EduClassbean data;

    public int getCode() {
        return code;
    }

    public EduClassbean getData() {
        return data;
    }
}
