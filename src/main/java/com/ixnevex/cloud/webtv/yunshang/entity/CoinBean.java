/*
 * Holds a single coin count, read through getCoin only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class CoinBean {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
