/*
 * Pairs an int code with a message String and a list of EduCourseCommentBean items. It is the only
 * wrapper shown here that also carries a message, and all three fields stay at their defaults
 * unless filled from outside the class.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseCommentBean;

import java.util.List;

public class JsonEduCourseCommentList {
    private int code;
    private String message;
    private List<EduCourseCommentBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<EduCourseCommentBean> getData() {
        return data;
    }
}
