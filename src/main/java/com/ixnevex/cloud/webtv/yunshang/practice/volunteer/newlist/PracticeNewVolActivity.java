/*
 * Hosts the volunteer list fragment in a screen with a white, dark-text status bar, reachable
 * through the router key "practice_vol_new". init adds the list fragment under the tag "vol". add
 * and addOrShowFragment together keep currentFragment pointing at the visible fragment, so a later
 * switch can hide it. The back button finishes the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.newvol.PracticeNewVolunteerListFragment;

@Route(value = "practice_vol_new")
public class PracticeNewVolActivity extends NewBaseActivity {
    /**
     * The fragment last added or shown; both add and addOrShowFragment hide it before another
     * fragment becomes visible.
     */
    private Fragment currentFragment;

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_vol_new;
    }

    @Override
    protected void init() {
        // The tag lets add find an existing fragment, such as one the fragment manager restored
        // after the activity was recreated. In that case currentFragment is still null, so the
        // fragment is simply shown.
        add(PracticeNewVolunteerListFragment.newInstance(), R.id.fragment_layout, "vol");
    }

    @Override
    protected void setListener() {

    }

    /**
     * Looks up the tag first, so an earlier or restored fragment takes the place of the passed-in
     * instance. A fragment that is already added is routed to addOrShowFragment. Otherwise it is
     * added in one committed transaction, hiding the current fragment first only if that one is
     * still attached.
     */
    public void add(Fragment fragment, int rid, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
        if (fragmentByTag != null) {
            fragment = fragmentByTag;
        }
        if (fragment.isAdded()) {
            addOrShowFragment(fragmentTransaction, fragment, rid, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment)
                        .add(rid, fragment, tag)
                        .commit();
            } else {
                fragmentTransaction.add(rid, fragment, tag)
                        .commit();
            }

            // Set only on this add path; addOrShowFragment records the current fragment itself.
            currentFragment = fragment;
        }
    }


    /**
     * Does nothing if the fragment is already current. Hides currentFragment first when there
     * is one.
     */
    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment, int rid, String tag) {
        if (currentFragment == fragment)
            return;

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!fragment.isAdded()) {
            transaction.add(rid, fragment, tag)
                    .commit();
        } else {
            transaction.show(fragment).commit();
        }
        // The visibility hints are flipped after the commit, so a hosted fragment that loads
        // lazily on its hint starts loading once it is shown.
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
