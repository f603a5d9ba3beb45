/*
 * Pairs an int typeId with a list of Additional entries, each holding only a url String.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class PracticeHomeMenuBean {
    private int typeId;
    private List<Additional> additional;

    public int getTypeId() {
        return typeId;
    }

    public List<Additional> getAdditional() {
        return additional;
    }

    /**
     * The url is a raw String that is not validated here.
     */
    public static class Additional {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
