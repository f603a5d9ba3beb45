// Stand-in for the com.zhy.http.okhttp (okhttputils) library, written for this project (own code, members as the app's callers use them).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {

    protected String url;
    protected Object tag;

    @SuppressWarnings("unchecked")
    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B tag(Object tag) {
        this.tag = tag;
        return (B) this;
    }

    public RequestCall build() {
        return new RequestCall(createRequest());
    }

    protected abstract Request createRequest();
}
