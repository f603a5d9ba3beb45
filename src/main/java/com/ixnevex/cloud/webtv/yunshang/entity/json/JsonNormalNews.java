package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.util.List;

public class JsonNormalNews {
    private int code;
    private String message;
    private News data;

    public int getCode() {
        return code;
    }

    public News getData() {
        return data;
    }

    public static class News {
        private List<Object> articleComment;

        public List<Object> getArticleComment() {
            return articleComment;
        }
    }
}
