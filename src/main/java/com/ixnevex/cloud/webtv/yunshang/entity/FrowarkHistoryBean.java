package com.ixnevex.cloud.webtv.yunshang.entity;

public class FrowarkHistoryBean {
    private String money;
    private String gmtCreate;
    private int process;

    public String getMoney() {
        return money;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getProcess() {
        return process;
    }
}
