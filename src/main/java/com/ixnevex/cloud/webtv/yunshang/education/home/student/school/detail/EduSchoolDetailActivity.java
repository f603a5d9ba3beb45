/*
 * Shows the detail page of one school from the EduSchoolListBean passed in the launching Intent
 * under the "bean" extra. init loads the bean's logo into the cover image with Glide and fills the
 * summary and address text from the same bean. The back button closes the page.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.school.detail;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.EduSchoolListBean;
import com.ixnevex.cloud.webtv.yunshang.view.ResizableImageView;

/**
 * Other screens open this page through the router by the name "edu_school_detail".
 */
@Route("edu_school_detail")
public class EduSchoolDetailActivity extends NewBaseActivity {

    @BindView(R.id.cover)
    ResizableImageView cover;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.address)
    TextView address;

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_school_detail;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // The caller must put the bean as a Serializable extra under "bean"; init reads it only
        // once.
        EduSchoolListBean bean = (EduSchoolListBean) intent.getSerializableExtra("bean");
        // One drawable serves as both placeholder and error image, so the cover shows the same
        // default while the logo loads and if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.cover_large_default) // 图片加载出来前，显示的图片
                .error(R.drawable.cover_large_default); // 图片加载失败后，显示的图片
        Glide.with(this).load(bean.getLogo()).apply(options).into(cover);
        summary.setText(bean.getDetail());
        address.setText(bean.getAddress());
    }

    @Override
    protected void setListener() {

    }

    /**
     * Closes the page without returning any result to the caller.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
