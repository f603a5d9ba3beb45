/*
 * Describes one upload entry: an int type, a local path, a position, an index and a url. Type,
 * path and url can be set and read, so the same object can be filled in step by step, with the url
 * added after the path.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class UploadBean {
    private int type;
    private String path;
    private int postion;
    private int index;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
