/*
 * Binds a text-only circle post into item_circle_home and is the base binding for the picture and
 * video variants, which call convert first and then reveal their own media area. Clicks are not
 * handled here. Each click is posted on the event bus as an Event.CommentEvent carrying the post,
 * its adapter position and a comment index.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.itemview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 圈子动态：纯文字。点评论数评论这条动态，点一条评论回复它，两者都以 Event.CommentEvent 发出。
 */
public class ItemTextView implements ItemViewDelegate<CircleHomeBean> {
    /**
     * Used to create the comment TextViews; subclasses reuse it for their ImageViews and Glide
     * loads.
     */
    protected Context mContext;

    public ItemTextView(Context context, boolean isTopic) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_home;
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        // Chosen for posts with no video thumbnail and no pictures; a null URL list counts as
        // empty.
        return StringUtils.isEmpty(item.getVideoThumb()) && (item.getUrls() == null || item.getUrls().isEmpty());
    }

    @Override
    public void convert(ViewHolder holder, final CircleHomeBean bean, final int position) {
        holder.setText(R.id.nickname, bean.getUser() == null ? "" : bean.getUser().getNickName());
        holder.setText(R.id.content, bean.getContent());
        holder.setText(R.id.love_num, "赞 " + bean.getLoveCount());
        holder.setText(R.id.comment_num, "评论 " + bean.getPostCount());
        // Both media areas are hidden here so a recycled row never shows media from an earlier
        // post; subclasses turn their own area back on.
        holder.setVisible(R.id.image_layout, false);
        holder.setVisible(R.id.video_cover, false);
        holder.setOnClickListener(R.id.comment_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index -1 means a comment on the post itself rather than a reply to one of its
                // comments.
                BusFactory.getBus().post(new Event.CommentEvent(bean, position, -1));
            }
        });
        LinearLayout commentLayout = holder.getView(R.id.comment_layout);
        // Comment views are rebuilt on every bind because the row may have held another post's
        // comments.
        commentLayout.removeAllViews();
        List<CircleHomeBean.PostList> postList = bean.getPostList();
        // A null comment list simply shows no comments.
        if (postList != null) {
            for (int i = 0; i < postList.size(); i++) {
                // Copied into a final local so each listener captures its own index; tapping the
                // third comment posts index 2.
                final int uPos = i;
                CircleHomeBean.PostList post = postList.get(i);
                TextView textView = new TextView(mContext);
                textView.setText(post.getUser().getNickName() + "：" + post.getContent());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusFactory.getBus().post(new Event.CommentEvent(bean, position, uPos));
                    }
                });
                commentLayout.addView(textView);
            }
        }
    }
}
