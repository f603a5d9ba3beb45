/*
 * Pairs an int code with a Data payload that carries an int mode; check data for null before
 * reading mode.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

public class JsonCircleCheckType {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * The mode defaults to 0 when not supplied.
     */
    public static class Data {
        private int mode;

        public int getMode() {
            return mode;
        }
    }
}
