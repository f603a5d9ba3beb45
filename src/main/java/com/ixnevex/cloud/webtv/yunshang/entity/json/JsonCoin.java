/*
 * Pairs an int code with a single CoinBean payload, which can be null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;

public class JsonCoin {
    private int code;
    private CoinBean data;

    public int getCode() {
        return code;
    }

    public CoinBean getData() {
        return data;
    }
}
