/*
 * Pairs an int code with a Data payload that holds a topicId. Data is null unless filled from
 * outside the class.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

public class JsonCircleAdd {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * Holds only the int topicId, which defaults to 0 if absent.
     */
    public static class Data {
        private int topicId;

        public int getTopicId() {
            return topicId;
        }
    }
}
