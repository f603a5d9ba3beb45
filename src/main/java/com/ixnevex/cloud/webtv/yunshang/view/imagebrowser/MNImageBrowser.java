/*
 * Shows a list of image addresses in a fullscreen black dialog that holds a ViewPager, with one
 * ImageView per page loaded by Glide, starting at the given index. Tapping any image dismisses the
 * dialog; an empty list shows a blank dialog.
 */
package com.ixnevex.cloud.webtv.yunshang.view.imagebrowser;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 全屏图片浏览：左右滑动切换，点击关闭
 */
public class MNImageBrowser {

    public static void showImageBrowser(Context context, View view, int position, final List<String> images) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Each page starts its own load when instantiated, so a page that was destroyed
                // loads again if the user returns to it.
                Glide.with(container.getContext()).load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Must come after setAdapter, because ViewPager ignores the call when it has no adapter;
        // an out-of-range index is clamped to the first or last page.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
