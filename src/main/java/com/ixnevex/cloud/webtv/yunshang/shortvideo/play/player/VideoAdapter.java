/*
 * Binds each ShortVideoBean to a full-screen page that holds a player view, cover, tag, author,
 * title, like and comment counts, and a progress bar. Holders are reused as pages scroll, so each
 * bind resets the state a previous page left behind: the cover is shown again and the progress
 * returns to 0. The holder exposes the player view for other code to drive. The bean and position
 * are captured per bind for the click callback.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.player;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-screen page per work. Clicks on the like, forward and comment views go to the
 * OnItemChildClickListener with the page's bean.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount works before setData is called.
     */
    private List<ShortVideoBean> mDataList = new ArrayList<>();
    private OnItemChildClickListener mListener;

    public VideoAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
    }

    public void setData(List<ShortVideoBean> list) {
        // Keeps the caller's list itself, not a copy, so later changes the caller makes show up on
        // the next notify.
        mDataList = list;
        notifyDataSetChanged();
    }

    public ShortVideoBean getDataByPosition(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from List.get.
        return mDataList.get(position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_short_video_play, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, final int position) {
        final ShortVideoBean bean = mDataList.get(position);
        holder.videoTag.setVisibility(View.VISIBLE);
        // Wraps the tag name in "#" marks; a null name shows as "#null#" through string
        // concatenation.
        holder.videoTag.setText("#" + bean.getTagName() + "#");
        holder.nickName.setText(bean.getUserNickName());
        holder.summary.setText(bean.getTitle());
        // The counts are turned into strings first, because setText(int) would be read as a string
        // resource id.
        holder.likeNum.setText(bean.getThumbsCount() + "");
        holder.CommentNum.setText(bean.getCommentNumber() + "");
        // A reused holder may still show the previous page's progress.
        holder.progressBar.setProgress(0);
        // The cover is made visible again on reuse; the large default image stands in while it
        // loads and if loading fails.
        holder.sdvCover.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getLogo()).apply(new RequestOptions()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)).into(holder.sdvCover);
        // A new listener is made on each bind and captures this bind's bean and position. Taps are
        // ignored while no listener is set.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickListener(v, bean, position);
                }
            }
        };
        holder.likeNum.setOnClickListener(clickListener);
        holder.ForwordNum.setOnClickListener(clickListener);
        holder.comment.setOnClickListener(clickListener);
        // All four views share one listener; the receiver tells them apart by the view it is
        // passed, and both the comment icon and its count lead to the same callback.
        holder.CommentNum.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Fields are public so code outside the adapter can reach the player view and the other
     * widgets of the current page.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ListVideoView videoView;
        public ImageView sdvCover;
        public TextView videoTag;
        public TextView nickName;
        public TextView summary;
        public ProgressBar progressBar;
        public TextView likeNum;
        public View comment;
        public TextView CommentNum;
        public TextView ForwordNum;

        VideoViewHolder(View itemView) {
            super(itemView);
            // The layout's video_view must be a ListVideoView, or the assignment fails with a
            // ClassCastException.
            videoView = itemView.findViewById(R.id.video_view);
            sdvCover = itemView.findViewById(R.id.sdv_cover);
            videoTag = itemView.findViewById(R.id.video_tag);
            nickName = itemView.findViewById(R.id.user_nickname);
            summary = itemView.findViewById(R.id.summary);
            progressBar = itemView.findViewById(R.id.progress_bar);
            likeNum = itemView.findViewById(R.id.like_num);
            comment = itemView.findViewById(R.id.comment);
            CommentNum = itemView.findViewById(R.id.comment_num);
            ForwordNum = itemView.findViewById(R.id.forword_num);
        }
    }
}
