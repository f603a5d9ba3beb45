/*
 * Does nothing for any button; subclasses override only the buttons they handle.
 */
package com.ixnevex.cloud.webtv.yunshang.view.editbar;

/**
 * 评论栏各按钮的点击，按需重写
 */
public class EditBarOnClickListenerImpl {

    public void onSend() {
    }

    public void onShare() {
    }

    public void onComment() {
    }

    public void onCollect() {
    }
}
