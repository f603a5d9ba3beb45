/*
 * Renders a circle post that has a video thumbnail: the base text binding runs, then the cover
 * image is shown and loaded with Glide.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.itemview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 圈子动态：视频（显示封面，视频随动态打开）
 */
public class ItemVideoView extends ItemTextView {

    public ItemVideoView(Context context, boolean isTopic) {
        super(context, isTopic);
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        // Any non-empty thumbnail wins, even when picture URLs are present, because the text and
        // picture views both require an empty thumbnail.
        return StringUtils.isNotEmpty(item.getVideoThumb());
    }

    @Override
    public void convert(ViewHolder holder, CircleHomeBean bean, int position) {
        super.convert(holder, bean, position);
        // The base binding hid video_cover, so it is made visible again after super.convert.
        holder.setVisible(R.id.video_cover, true);
        ImageView cover = holder.getView(R.id.video_cover);
        Glide.with(mContext).load(bean.getVideoThumb())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                .into(cover);
    }
}
