/*
 * Shows a donation screen whose layout comes from getContentView, with a white status bar and dark
 * status icons. One click handler serves the back button, which finishes the activity, and two
 * images, each of which opens the route "adv" with a title and a page address as extras; init and
 * setListener add nothing.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.donate.newdonate;

import android.view.View;

import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;

@Route("practice_donate_new")
public class PracticeNewDonateListActivity extends NewBaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_practice_donate_list_new;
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

    }

    @Override
    protected void setListener() {

    }



    /**
     * Both images go to the same route and differ only in their title and address extras; a view
     * id outside the three cases falls through the switch and does nothing.
     */
    @OnClick({R.id.back_btn, R.id.image_one, R.id.image_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.image_one:
                Router.build("adv")
                        .with("title", "宁夏慈善总会")
                        .with("url", "http://mca.nx.gov.cn/qsdw/nxcszh/jzfs/201907/t20190703_1579719.html")
                        .go(this);
                break;
            case R.id.image_two:
                Router.build("adv")
                        .with("title", "贺兰慈善总会")
                        .with("url", "http://wxshare.portal.example/HeLanDonate/indexDetail.html")
                        .go(this);
                break;
        }
    }
}
