/*
 * Network callback that decrypts the whole response body with the key given at construction. It
 * then returns the text as is when T is String, or parses it as JSON into the type argument T of
 * the concrete subclass.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 加密返回的回调：先用请求的 codeKey 解密，再按泛型类型解析
 */
public abstract class DeCodeGenericsCallback<T> extends Callback<T> {

    JsonGenericsSerializator mGenericsSerializator;
    private String key;

    public DeCodeGenericsCallback(JsonGenericsSerializator serializator, String key) {
        mGenericsSerializator = serializator;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // A null result from decryptMode becomes an IOException, so the request fails instead of
        // parsing nothing.
        String string = DESedeUtil.decryptMode(key, response.body().string());
        if (string == null) {
            throw new IOException("decrypt failed");
        }
        // T is read from the direct superclass, so the callback must be a subclass, usually
        // anonymous, that names a concrete type, e.g. new
        // DeCodeGenericsCallback<BaseBean>(...){...}; a raw subclass makes this cast fail.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // String targets skip JSON parsing and get the decrypted text itself.
        if (type == String.class) {
            return (T) string;
        }
        return mGenericsSerializator.transform(string, type);
    }
}
