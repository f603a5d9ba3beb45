/*
 * Base screen that offers a short toast, one reusable progress dialog for loading and upload
 * progress, and a way to hide the soft keyboard. showSimpleLoading creates the dialog on first
 * use, setPro only rewrites its message, and dismissLoading and onDestroy close it.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * 旧版页面基类：布局和绑定由子类自己完成
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily by showSimpleLoading and reused afterwards; null until then.
     */
    private ProgressDialog loadingDialog;

    public void showToast(String msg, int type) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showSimpleLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The message is reset on every show, replacing any upload text left by setPro.
        loadingDialog.setMessage("加载中...");
        loadingDialog.show();
    }

    /**
     * 上传进度
     */
    public void setPro(int progress) {
        // Only changes the message of a dialog that showSimpleLoading already created; with no
        // dialog the progress is dropped. E.g. 42 shows "上传中 42%".
        if (loadingDialog != null) {
            loadingDialog.setMessage("上传中 " + progress + "%");
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideInput() {
        // Needs a focused view for the window token; with no focus nothing happens.
        View view = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the activity goes away keeps its window from leaking.
        dismissLoading();
        super.onDestroy();
    }
}
