/*
 * Shows a titled list screen opened through the "practice_activity_list" route. onCreate reads the
 * id, title and type extras, gives API 23+ devices a white status bar with dark icons, and puts a
 * PracticeActFragment into the fragment_layout container through add. add and addOrShowFragment
 * share currentFragment, which records the fragment now visible so that a later one can be shown
 * while the previous one is hidden. The back button closes the screen, and the search button
 * routes to "practice_search" with the same id.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

@Route(value = "practice_activity_list")
public class PracticeActActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;


    /**
     * The fragment now visible in the container; it stays null until add commits or adopts one.
     */
    private Fragment currentFragment;
    /**
     * The id extra from the launching intent, passed as two arguments to the fragment and
     * forwarded to the search route.
     */
    private String instId;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_practice_activity);
        ButterKnife.bind(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        instId=getIntent().getStringExtra("id");
        String titleStr = getIntent().getStringExtra("title");
        String typeStr = getIntent().getStringExtra("type");
        title.setText(titleStr);
        // A null or empty type reaches the fragment as "". The fixed tag "practice" lets add find
        // an instance the manager already holds.
        add(PracticeActFragment.newInstance(instId,0,instId, StringUtils.isEmpty(typeStr)?"":typeStr),R.id.fragment_layout, "practice");
    }

    public void add(Fragment fragment, int id, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // If the manager already holds a fragment under this tag, for example after the activity
        // is recreated, that instance replaces the argument so no duplicate is added.
        Fragment fragmentByTag = fm.findFragmentByTag(tag);
        if (null != fragmentByTag) {
            fragment = fragmentByTag;
        }
        // There are three cases. An added fragment with nothing tracked is only recorded. An added
        // fragment while another is tracked goes through addOrShowFragment. Otherwise the fragment
        // is added, and the tracked one is hidden first if it is still attached.
        if (fragment.isAdded() && currentFragment == null) {
            this.currentFragment = fragment;
        } else if (fragment.isAdded()) {
            addOrShowFragment(ft, fragment, id, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                ft.hide(currentFragment).add(id, fragment, tag).commit();
            } else {
                ft.add(id, fragment, tag).commit();
            }
            this.currentFragment = fragment;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int id, String tag) {
        // Switching to the fragment already tracked would hide and re-show the same instance, so
        // it returns early.
        if (currentFragment == fragment) return;

        if (!fragment.isAdded()) { // 如果当前fragment未被added，则添加到Fragment管理器中
            transaction.hide(currentFragment).add(id, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // Visibility hints follow the switch, so the hidden fragment reports false and the new
        // current one reports true.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }



    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                Router.build("practice_search").with("id",instId).go(this);
                break;
        }
    }
}
