/*
 * Callbacks a paging layout manager sends as pages are laid out, settled on and released.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.pagerlayoutmanager;

public interface OnViewPagerListener {
    /**
     * 第一页布局完成
     */
    void onInitComplete();

    /**
     * 选中的页面
     */
    void onPageSelected(int position, boolean isBottom);

    /**
     * 离开的页面
     */
    void onPageRelease(boolean isNext, int position);
}
