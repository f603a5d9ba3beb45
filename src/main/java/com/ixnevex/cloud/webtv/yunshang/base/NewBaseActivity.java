/*
 * Base screen that runs a fixed start-up order in onCreate: inflate the layout from
 * getContentView, bind views with ButterKnife, set up the status bar through ImmersionBar, then
 * call init() and setListener(). Subclasses supply those four steps and in return get a toast, one
 * reusable loading dialog and a keyboard hider. onDestroy closes the dialog and releases the bar.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 页面基类：设置布局、绑定控件、状态栏，然后 init() 和 setListener()
 */
public abstract class NewBaseActivity extends AppCompatActivity {

    private ImmersionBar mImmersionBar;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks the views up in it.
        setContentView(getContentView());
        ButterKnife.bind(this);
        // The bar is kept in a field so onDestroy can release it.
        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar(mImmersionBar);
        // init() runs before setListener(), so listeners can rely on state that init() sets up.
        init();
        setListener();
    }

    protected abstract int getContentView();

    protected abstract void setImmersionBar(ImmersionBar mImmerBar);

    protected abstract void init();

    protected abstract void setListener();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        // One dialog per activity, made on first use; each call replaces its message, e.g.
        // "提交中..." during a send.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideKeyboard(IBinder token) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null token, e.g. from a view that was never focused, is ignored.
        if (manager != null && token != null) {
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and the bar released before super.onDestroy, so neither outlives
        // the window.
        dismissLoading();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
