/*
 * Opens the sub-street page by placing SubStreetMainFragment into the practice home layout, with a
 * white status bar and dark status icons.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;

/**
 * 实践所站：在实践首页的布局中为 id 所给的机构放 SubStreetMainFragment。
 */
@Route("practice_sub_street")
public class SubStreetMainActivity extends NewBaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_home;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // The "id" extra goes to SubStreetMainFragment.newInstance unchanged, so a missing extra
        // passes null; the fragment fills R.id.fragment_layout under the tag "sub_street".
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout, SubStreetMainFragment.newInstance(getIntent().getStringExtra("id")), "sub_street")
                .commit();
    }

    @Override
    protected void setListener() {

    }
}
