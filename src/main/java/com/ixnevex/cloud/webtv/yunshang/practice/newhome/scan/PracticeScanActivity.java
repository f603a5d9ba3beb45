/*
 * Scans a QR code and submits it as a sign-in for the current user. init creates the presenter and
 * puts a capture fragment into the container. On a good decode, the callback shows loading, reads
 * the stored "userName" value as the phone, and passes both to the presenter. The presenter's
 * model posts them and reports back through signSuccess or signError. Both outcomes dismiss the
 * loading indicator, but only success closes the screen, so after an error the user can try again.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.scan;

import android.graphics.Bitmap;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

@Route("practice_scan")
public class PracticeScanActivity extends NewBaseActivity implements PracticeScanContract.PracticeScanView {

    @BindView(R.id.light_btn)
    ToggleButton lightBtn;

    private PracticeScanPresenter mPresenter;

    /**
     * Called from the capture fragment. mPresenter is never null here, because init assigns it
     * before attaching this callback.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            showLoading();
            String phone = (String) AppContext.getApp().getConValue("userName");
            mPresenter.doSign(phone, result);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only shows a toast. No request is sent and the screen stays open.
            showToast("解析二维码失败！");
        }
    };

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.fullScreen(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_scan;
    }

    @Override
    protected void init() {
        mPresenter = new PracticeScanPresenter(this);
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.practice_scan_camera);

        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void setListener() {
        // The camera light follows the toggle's checked state, on when checked and off when not.
        lightBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    CodeUtils.isLightEnable(true);
                } else {
                    CodeUtils.isLightEnable(false);
                }
            }
        });
    }

    @OnClick(R.id.cancel_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void signSuccess(String msg) {
        dismissLoading();
        showToast(msg);
        finish();
    }

    @Override
    public void signError(String msg) {
        dismissLoading();
        showToast(msg);
    }

}
