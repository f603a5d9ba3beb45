package com.ixnevex.cloud.webtv.yunshang.entity.json;

public class JsonShieldResult {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean defriend;
        private boolean gag;

        public boolean isDefriend() {
            return defriend;
        }

        public boolean isGag() {
            return gag;
        }
    }
}
