/*
 * Hosts a single circle home fragment on its own screen, giving it a white status bar with dark
 * icons on API 23 and above. onCreate sets the layout and then calls init, which builds the
 * fragment from the "title" intent extra in activity mode and passes it to add. add and
 * addOrShowFragment share currentFragment: they hide the previously shown fragment, then add or
 * show the new one under its tag. The fragment's back button calls finishActivity.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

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

import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

@Route("circle_home")
public class CircleHomeActivity extends BaseActivity {
    /**
     * The fragment last added or shown in the container. It is null until the first add, and the
     * next switch hides it.
     */
    private Fragment currentFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_home);
        ButterKnife.bind(this);

        // The light status bar flag needs API 23. Below that the bar keeps its default look,
        // because white icons on a white bar would be unreadable.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = CircleHomeActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Runs after setContentView because add targets R.id.fragment_layout, which only exists
        // once the layout is inflated.
        init();
    }

    protected void init() {
        String title = getIntent().getStringExtra("title");
        // Passing true makes the fragment show its back button and hide its top spacer.
        Fragment fragment = CircleHomeFragment.newInstance(title,true);
        add(fragment, R.id.fragment_layout, "circle_home");
    }

    public void add(Fragment fragment, int layout, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // If the manager already holds a fragment under this tag, for example after recreation, it
        // is reused. This avoids stacking a second copy in the same container.
        Fragment fragmentByTag = manager.findFragmentByTag(tag);
        fragment = fragmentByTag == null ? fragment : fragmentByTag;
        // An already-attached fragment is only shown. A new one is added, after hiding
        // currentFragment if that one is still attached.
        if (fragment.isAdded()) {
            this.addOrShowFragment(fragmentTransaction, fragment, layout, tag);
        } else {
            if (this.currentFragment != null && this.currentFragment.isAdded()) {
                fragmentTransaction.hide(this.currentFragment).add(layout, fragment, tag).commit();
            } else {
                fragmentTransaction.add(layout, fragment, tag).commit();
            }

            this.currentFragment = fragment;
        }

    }

    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int layout, String tag) {
        // When the fragment is already current nothing changes, and the transaction begun in add
        // is left uncommitted.
        if (this.currentFragment != fragment) {
            if (this.currentFragment != null) {
                transaction.hide(this.currentFragment);
            }
            if (!fragment.isAdded()) {
                transaction.add(layout, fragment, tag).commit();
            } else {
                transaction.show(fragment).commit();
            }
            if (this.currentFragment != null) {
                this.currentFragment.setUserVisibleHint(false);
            }
            this.currentFragment = fragment;
            // Toggling the hints drives the fragments' own visibility logic, such as
            // CircleHomeFragment's lazy topic loading and page logging.
            this.currentFragment.setUserVisibleHint(true);
        }
    }

    public void finishActivity() {
        finish();
    }
}
