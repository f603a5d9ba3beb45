// Stand-in for the com.weavey.loading.lib (LoadingLayout) library, written for this project (own code, members as the app's callers use them).
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The first XML child is the content. The other states each show a page built here in place of
 * the content. Pages are not clickable, so touches reach this layout's own listener; only the
 * reload buttons take clicks.
 */
public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    private int status = Success;
    private View contentView;
    private final LinearLayout loadingPage;
    private final LinearLayout emptyPage;
    private final LinearLayout errorPage;
    private final LinearLayout networkPage;
    private final ImageView emptyImage;
    private final ImageView errorImage;
    private final TextView emptyText;
    private final TextView errorText;
    private final TextView networkText;
    private final Button errorButton;
    private final Button networkButton;
    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingPage = page();
        ProgressBar progressBar = new ProgressBar(context);
        loadingPage.addView(progressBar);
        text(loadingPage, "加载中...");

        emptyPage = page();
        emptyImage = image(emptyPage);
        emptyText = text(emptyPage, "暂无数据");

        errorPage = page();
        errorImage = image(errorPage);
        errorText = text(errorPage, "加载失败");
        errorButton = button(errorPage);

        networkPage = page();
        image(networkPage);
        networkText = text(networkPage, "网络异常");
        networkButton = button(networkPage);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        addView(loadingPage);
        addView(emptyPage);
        addView(errorPage);
        addView(networkPage);
        setStatus(status);
    }

    public void setStatus(int status) {
        this.status = status;
        if (contentView != null) {
            contentView.setVisibility(status == Success ? VISIBLE : GONE);
        }
        loadingPage.setVisibility(status == Loading ? VISIBLE : GONE);
        emptyPage.setVisibility(status == Empty ? VISIBLE : GONE);
        errorPage.setVisibility(status == Error ? VISIBLE : GONE);
        networkPage.setVisibility(status == No_Network ? VISIBLE : GONE);
    }

    public int getStatus() {
        return status;
    }

    public void setReloadButtonText(String text) {
        errorButton.setText(text);
        networkButton.setText(text);
    }

    public void setErrorImage(int resId) {
        errorImage.setImageResource(resId);
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
    }

    public void setNoNetworkText(String text) {
        networkText.setText(text);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    private LinearLayout page() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        page.setVisibility(GONE);
        return page;
    }

    private ImageView image(LinearLayout page) {
        ImageView imageView = new ImageView(getContext());
        page.addView(imageView);
        return imageView;
    }

    private TextView text(LinearLayout page, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setPadding(0, dp(10), 0, 0);
        page.addView(textView);
        return textView;
    }

    private Button button(LinearLayout page) {
        Button button = new Button(getContext());
        button.setText("点击重试~");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(16);
        page.addView(button, params);
        return button;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
