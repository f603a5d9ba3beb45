/*
 * Reached through the "practice_home" route, this screen hosts one practice home fragment built
 * from the intent extras "id" and "title". On API 23 and above it colours the status bar. It
 * listens on the event bus from onCreate until onDestroy and closes when a finishActivity event
 * arrives. It also reports page start and end to the statistics service in onResume and onPause.
 * add and addOrShowFragment track currentFragment so that showing a new fragment hides the
 * previous one.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.mobstat.StatService;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.PracticeNewHomeFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("practice_home")
public class PracticeHomeActivity extends BaseActivity {
    /**
     * This is the fragment last shown through add; it is the one hidden when another is added or
     * shown.
     */
    private Fragment currentFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_home);
        // The status bar colouring is gated to API 23 and above. Setting system UI visibility to 0
        // clears any flags set earlier, including light status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.global_base));
            window.getDecorView().setSystemUiVisibility(0);
        }
        // Registering here must stay paired with the unregister in onDestroy, or the bus would
        // keep delivering events to a destroyed activity.
        BusFactory.getBus().register(this);
        add(PracticeNewHomeFragment.newInstance(getIntent().getStringExtra("id"),getIntent().getStringExtra("title"),false), R.id.fragment_layout, "practice");
    }

    /**
     * 添加Fragment
     */
    public void add(Fragment fragment, int containerId, String tag) {
        // A fragment already registered under the tag replaces the one passed in. For example, a
        // fragment restored by the fragment manager is reused instead of a second copy being
        // added.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);

        if (fragmentByTag != null)
            fragment = fragmentByTag;

        // An added fragment goes through the show path. Otherwise it is added, hiding
        // currentFragment first only if that fragment is itself added.
        if (fragment.isAdded()) {
            addOrShowFragment(fragmentTransaction, fragment, containerId, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment)
                        .add(containerId, fragment, tag).commit();
            } else {
                fragmentTransaction.add(containerId, fragment, tag).commit();
            }
            currentFragment = fragment;
        }

    }

    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment, int containerId, String tag) {
        // Showing the fragment that is already current does nothing, so no empty transaction is
        // committed.
        if (currentFragment == fragment)
            return;

        // With no current fragment there is nothing to hide, so the fragment is only shown.
        if (currentFragment == null) {
            transaction.show(fragment).commit();
            currentFragment = fragment;
            return;
        }

        if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
            transaction.hide(currentFragment)
                    .add(containerId, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment)
                    .show(fragment).commit();
        }
        // The visibility hints move from the old fragment to the new one only after the
        // transaction is committed.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);

    }

    /**
     * 关闭Activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.finishActivity message) {
        // Any non-null finishActivity event closes this screen, whatever it carries.
        if (message != null)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause under the same page name, so time
        // on the page is counted per visible session.
        StatService.onResume(this);
        StatService.onPageStart(this, "文明实践");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "文明实践");
    }
}
