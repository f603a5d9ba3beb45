/*
 * Network callback that reads the response body as text, returns it unchanged when T is String,
 * and otherwise parses it as JSON into T.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 明文 JSON 返回的回调：按泛型类型解析
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    JsonGenericsSerializator mGenericsSerializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // T comes from the subclass's declared superclass type, so the callback must be subclassed
        // with a concrete type argument, e.g. an anonymous GenericsCallback<BaseIntBean>.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) string;
        }
        return mGenericsSerializator.transform(string, type);
    }
}
