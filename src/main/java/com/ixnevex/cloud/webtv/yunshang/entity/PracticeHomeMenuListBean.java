/*
 * Wraps the menu entries in a single top list, which can be null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class PracticeHomeMenuListBean {
    private List<PracticeHomeMenuBean> top;

    public List<PracticeHomeMenuBean> getTop() {
        return top;
    }
}
