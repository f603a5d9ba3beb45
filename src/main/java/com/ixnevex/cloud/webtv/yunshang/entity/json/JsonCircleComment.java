/*
 * Pairs an int code with a Data payload that holds a postId. Data can be null, so guard it before
 * reading postId.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

public class JsonCircleComment {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int postId;

        public int getPostId() {
            return postId;
        }
    }
}
