// Stand-in for the com.zhy.http.okhttp (okhttputils) library, written for this project (own code, members as the app's callers use them).
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostByteBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpClient client;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostByteBuilder postByte() {
        return new PostByteBuilder();
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new BaseUrlInterceptor()).build();
        }
        return client;
    }

    /**
     * When the system property api.base is set (e.g. http://127.0.0.1:8080), every request goes
     * there instead, path and query kept, with the original host in the Host header.
     */
    private static class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String base = System.getProperty("api.base");
            if (base == null || base.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(base);
            HttpUrl url = request.url();
            String host = url.port() == HttpUrl.defaultPort(url.scheme()) ? url.host() : url.host() + ":" + url.port();
            HttpUrl rewritten = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(rewritten).header("Host", host).build());
        }
    }
}
