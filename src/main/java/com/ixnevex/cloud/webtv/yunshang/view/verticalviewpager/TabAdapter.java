/*
 * Supplies the tab count and per-position data; VerticalTabLayout reads the count, the titles and
 * the backgrounds.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

/**
 * VerticalTabLayout 的标签数据
 */
public interface TabAdapter {
    int getCount();

    QTabView.TabTitle getTitle(int position);

    QTabView.TabIcon getIcon(int position);

    /**
     * 标签背景资源，0 为无
     */
    int getBackground(int position);

    int getBadge(int position);
}
