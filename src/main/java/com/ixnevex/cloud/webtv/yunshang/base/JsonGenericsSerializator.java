/*
 * Keeps one Gson instance for every call and parses a JSON string into a reflected Type, so
 * generic targets such as lists keep their element type.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 把接口返回的 JSON 转成实体
 */
public class JsonGenericsSerializator {

    private Gson mGson = new Gson();

    public <T> T transform(String response, Type type) {
        return mGson.fromJson(response, type);
    }
}
