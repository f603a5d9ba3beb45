/*
 * Opens the detail screen for a news item through the router, choosing the route from the item's
 * skipType. Most listed types pass the item's id and title, while type "10" opens the "adv" route
 * with the title and redirect URL. Any other value does nothing.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;
import android.view.View;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;

/**
 * 新闻条目点击：按 skipType 打开对应详情页
 */
public class ItemSkipUtils {
    /**
     * A single shared instance; the class holds no state.
     */
    private static final ItemSkipUtils instance = new ItemSkipUtils();

    public static ItemSkipUtils getInstance() {
        return instance;
    }

    public void itemSkip(GlobalNewsBean bean, Context context, View view) {
        String key;
        // skipType must not be null, since switching on a null String throws NullPointerException.
        // E.g. "3" leads to news_video with id and title.
        switch (bean.getSkipType()) {
            case "1":
                key = "news_normal";
                break;
            case "2":
                key = "news_picture";
                break;
            case "3":
                key = "news_video";
                break;
            case "5":
                key = "news_live";
                break;
            case "8":
                key = "detail_special";
                break;
            case "9":
                key = "news_title";
                break;
            case "10":
                // 外链
                Router.build("adv").with("title", bean.getTitle()).with("url", bean.getRedirectUrl()).go(context);
                return;
            // Unlisted types such as "4" or "6" are ignored.
            default:
                return;
        }
        Router.build(key).with("id", bean.getId()).with("title", bean.getTitle()).go(context);
    }
}
