/*
 * Hosts one volunteer-list fragment under a title bar, passing the team id, orgId and volunteer
 * flag from the launching intent into the fragment. add and addOrShowFragment keep a single
 * current fragment, hide the previous one, and reuse a fragment already registered under the same
 * tag.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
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

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

@Route("practice_volunteer")
public class PracticeVolunteerActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView    title;

    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_volunteer);
        ButterKnife.bind(this);
        // The light status bar flag exists only from API 23, so the white bar with dark icons is
        // applied only there.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        String id = getIntent().getStringExtra("id");
        String teamTitle = getIntent().getStringExtra("title");
        // Defaults to false when the extra is absent.
        boolean isVolunteer = getIntent().getBooleanExtra("isVolunteer", false);
        String orgId = getIntent().getStringExtra("orgId");
        title.setText(teamTitle);
        // A new instance is built on every create, but add uses the fragment already registered
        // under "practice_volunteer" if the manager still holds one, for example after the
        // activity is recreated.
        add(PracticeVolunteerFragment.newInstance(isVolunteer, id, orgId), R.id.fragment_layout, "practice_volunteer");
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
    
    public void add(Fragment fragment, @IdRes int viewId, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragmentByTag = fm.findFragmentByTag(tag);
        // The found fragment replaces the new one. If it is already added, addOrShowFragment shows
        // it; otherwise it is added to viewId after hiding an attached current fragment.
        fragment = fragmentByTag == null ? fragment : fragmentByTag;
        if (fragment.isAdded()) {
            addOrShowFragment(ft, fragment, viewId, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                ft.hide(currentFragment).add(viewId, fragment, tag).commit();
            } else {
                ft.add(viewId, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, @IdRes int viewId, String tag) {
        // Showing the fragment that is already current returns early, leaving the begun
        // transaction uncommitted.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
            transaction.add(viewId, fragment, tag).commit();
        } else {
            transaction.show(fragment).commit();
        }
        // The visibility hint moves from the old current fragment to the new one.
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }
}
