/*
 * Receives taps on a video page's child views, with that page's bean and position.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.player;

import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

public interface OnItemChildClickListener {
    void onClickListener(View view, ShortVideoBean bean, int position);
}
