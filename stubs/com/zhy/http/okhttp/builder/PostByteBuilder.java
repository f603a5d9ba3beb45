// Stand-in for the com.zhy.http.okhttp (okhttputils) library, written for this project (own code, members as the app's callers use them).
package com.zhy.http.okhttp.builder;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostByteBuilder extends OkHttpRequestBuilder<PostByteBuilder> {

    private String content;
    private MediaType mediaType;

    public PostByteBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostByteBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request createRequest() {
        RequestBody body = RequestBody.create(mediaType, content.getBytes(StandardCharsets.UTF_8));
        return new Request.Builder().url(url).tag(tag).post(body).build();
    }
}
