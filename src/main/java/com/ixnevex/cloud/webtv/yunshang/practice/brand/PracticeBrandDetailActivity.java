/*
 * Shows one brand's cover, title and summary, all taken from the launching intent under the keys
 * "title", "logo" and "detail". It closes itself when the back button is clicked. The list screen
 * opens it through the "practice_brand_detail" route.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.brand;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;

@Route("practice_brand_detail")
public class PracticeBrandDetailActivity extends NewBaseActivity {
    @BindView(R.id.cover)
    RoundedImageView cover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.summary)
    TextView summary;

    @Override
    protected void setImmersionBar(ImmersionBar bar) {
        // The status bar is white, so dark icons are needed to keep them visible.
        bar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_brand_detail;
    }

    @Override
    protected void setListener() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void init() {
        String title=getIntent().getStringExtra("title");
        String detail=getIntent().getStringExtra("detail");
        // The value is a drawable resource id, not an image URL. A missing "logo" extra falls back
        // to the large default cover drawable.
        int logo=getIntent().getIntExtra("logo",R.drawable.cover_error_large_default);

        this.title.setText(title);
        this.cover.setImageResource(logo);
        // Indent the first line with two full-width spaces
        this.summary.setText("\u3000\u3000"+detail);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
