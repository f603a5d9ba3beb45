/*
 * Shows the photo paths in mData as a four-column grid of square cells, plus a trailing add cell
 * while there are fewer than nine. Taps go out through the Delegate: tapping a photo, its delete
 * mark or the add cell only reports the event with the position and the live mData list, so the
 * caller decides what changes, for instance by calling removeItem after a delete tap. Long-press
 * drags reorder mData directly and report each step through onNinePhotoItemExchanged. With no
 * Delegate set, taps do nothing, but dragging still reorders.
 */
package com.ixnevex.cloud.webtv.yunshang.view.ninephotolayout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import java.util.ArrayList;

/**
 * 九宫格选图：最多 9 张，末尾为添加格；点击、删除、添加交给 Delegate，长按拖动排序
 */
public class BGASortableNinePhotoLayout extends RecyclerView {
    /**
     * Caps the number of cells, not mData; setData accepts any number of paths, but only the first
     * nine are shown.
     */
    private static final int MAX_COUNT = 9;
    private static final int SPAN_COUNT = 4;
    /**
     * Owned by the layout: setData copies entries in, while getData and every delegate call hand
     * out this same list, so changes made through it show after the next notify.
     */
    private final ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;

    /**
     * Each callback receives this layout and mData itself; positions are adapter positions, which
     * equal indexes in mData for photo cells and equal mData.size() for the add cell.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setAdapter(new PhotoAdapter());
        // Drags are allowed up, down, left and right because a cell's neighbours in a grid lie in
        // all four directions; the swipe directions are 0, so no swipe starts.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // 添加格不参与拖动
                return viewHolder.getAdapterPosition() < mData.size() ? super.getMovementFlags(recyclerView, viewHolder) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // Refusing the add cell as a target keeps it last; e.g. with three photos,
                // dropping onto position 3 returns false.
                if (toPosition >= mData.size()) {
                    return false;
                }
                // Moves one path and shifts the ones between; e.g. moving 0 to 2 in [a,b,c,d]
                // gives [b,c,a,d], which matches notifyItemMoved. One drag can call this several
                // times, and each call is reported.
                mData.add(toPosition, mData.remove(fromPosition));
                getAdapter().notifyItemMoved(fromPosition, toPosition);
                if (mDelegate != null) {
                    mDelegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, mData);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> data) {
        mData.clear();
        // Null clears the list and leaves only the add cell.
        if (data != null) {
            mData.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public void removeItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from ArrayList; the whole grid
        // rebinds, so later cells pick up their shifted paths.
        mData.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // E.g. 3 photos give 4 cells, 8 give 9, and 9 or more give 9 with no add cell.
            return mData.size() < MAX_COUNT ? mData.size() + 1 : MAX_COUNT;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 正方形格子
            FrameLayout item = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passing the width spec as the height spec makes each cell as tall as it is
                    // wide.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            int padding = StringUtils.dip2px(parent.getContext(), 4);
            item.setPadding(padding, padding, padding, padding);
            // onBindViewHolder finds the image as child 0 and the mark as child 1, so this add
            // order must stay.
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            item.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            // The empty subclass is needed because ViewHolder is abstract.
            return new ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            FrameLayout item = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) item.getChildAt(0);
            TextView text = (TextView) item.getChildAt(1);
            // One view type serves both kinds of cell, so a recycled holder may come from the
            // other kind; each branch resets every property that the other branch sets.
            if (position < mData.size()) {
                Glide.with(getContext()).load(mData.get(position)).into(image);
                image.setBackgroundColor(Color.TRANSPARENT);
                text.setText("×");
                text.setTextSize(18);
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(0x80000000);
                ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = Gravity.TOP | Gravity.END;
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because drags move cells without
                        // rebinding, which leaves a position captured at bind time stale.
                        int p = holder.getAdapterPosition();
                        if (mDelegate != null) {
                            mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mData.get(p), mData);
                        }
                    }
                });
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = holder.getAdapterPosition();
                        if (mDelegate != null) {
                            mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mData.get(p), mData);
                        }
                    }
                });
            } else {
                // Clearing cancels any pending photo load, so a late image can't land in the add
                // cell.
                Glide.with(getContext()).clear(image);
                image.setImageDrawable(null);
                image.setBackgroundColor(0xFFEEEEEE);
                text.setText("+");
                text.setTextSize(30);
                text.setTextColor(Color.GRAY);
                text.setBackgroundColor(Color.TRANSPARENT);
                ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = Gravity.CENTER;
                // Setting a click listener, even null, marks a view clickable, so clickability is
                // cleared afterwards and taps on the plus mark reach the cell.
                text.setOnClickListener(null);
                text.setClickable(false);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDelegate != null) {
                            mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), mData);
                        }
                    }
                });
            }
        }
    }
}
