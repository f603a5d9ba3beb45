/*
 * Renders a circle post that has picture URLs and no video thumbnail. The ItemTextView binding
 * runs first for the text, counts and comments, and then up to three pictures are laid out in one
 * row below them.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.itemview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 圈子动态：图文（每行最多三张图）
 */
public class ItemPictureView extends ItemTextView {

    public ItemPictureView(Context context, boolean isTopic) {
        super(context, isTopic);
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        // Matches only when the thumbnail is empty and the URL list is non-null and non-empty.
        // That is the exact opposite of ItemTextView's URL test, so the two never claim the same
        // post, and a post with a thumbnail goes to ItemVideoView.
        return StringUtils.isEmpty(item.getVideoThumb()) && item.getUrls() != null && !item.getUrls().isEmpty();
    }

    @Override
    public void convert(ViewHolder holder, CircleHomeBean bean, int position) {
        // The base binding hides image_layout, so it must run first and the row is shown again
        // afterwards.
        super.convert(holder, bean, position);
        holder.setVisible(R.id.image_layout, true);
        LinearLayout imageLayout = holder.getView(R.id.image_layout);
        // Rows are recycled, so pictures left from a previously bound post are removed before new
        // ones are added.
        imageLayout.removeAllViews();
        for (int i = 0; i < bean.getUrls().size() && i < 3; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(2, 2, 2, 2);
            // A width of 0 with weight 1 splits the row evenly: two pictures take half each and
            // three take a third each, all at a fixed height of 100dp.
            imageLayout.addView(imageView, new LinearLayout.LayoutParams(0, StringUtils.dip2px(mContext, 100), 1));
            Glide.with(mContext).load(bean.getUrls().get(i))
                    .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                    .into(imageView);
        }
    }
}
