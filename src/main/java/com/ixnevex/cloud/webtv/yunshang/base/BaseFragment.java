/*
 * Fragment base whose toast is skipped when the fragment has no context, such as before it is
 * attached.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

public class BaseFragment extends Fragment {

    public void showToast(String msg, int type) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
