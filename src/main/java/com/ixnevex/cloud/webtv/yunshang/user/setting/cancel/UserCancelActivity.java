/*
 * Lets a logged-in user delete their account by confirming a verification code sent to their
 * phone. init fills the read-only phone field from the app's stored "userName" value and builds a
 * 60-second countdown that locks the code button. Clicks hand the work to UserCancelPresenter,
 * whose results come back through the codeSuccess, codeError, cancelSuccess and cancelError
 * callbacks. A successful deletion posts a logged-out LoginMessage on the event bus before this
 * screen closes, so listening screens such as the tip screen can close as well.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.cancel;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;

@Route("user_cancel")
public class UserCancelActivity extends NewBaseActivity implements UserCancelContract.UserCancelView {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code_btn)
    Button codeBtn;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.commit_btn)
    TextView commitBtn;

    private UserCancelPresenter mPresenter;

    private CountDownTimer mTimer;

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        // The presenter receives this view so that its results land in the callbacks below; it
        // must exist before any click reaches onViewClicked.
        mPresenter = new UserCancelPresenter(this);

        String user = (String) AppContext.getApp().getConValue("userName");
        phone.setText(user);
        phone.setSelection(phone.getText().length());
        // The number comes from the stored login and cannot be edited, so both the code request
        // and the deletion request are tied to the logged-in account.
        phone.setEnabled(false);

        // Runs for 60000 ms and ticks every 1000 ms; the same timer is started by each press of
        // the code button and is cancelled by resetCodeBtn and onDestroy.
        mTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59500 ms remaining shows as 59 seconds;
                // setCodeBtn also disables the button, so no second request can be sent during the
                // countdown.
                setCodeBtn(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                resetCodeBtn();
            }
        };
    }

    @Override
    protected void setListener() {

        code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable edit) {
                // The commit button is enabled only while the code field holds text; onViewClicked
                // repeats the same emptiness check before submitting.
                if (StringUtils.isEmpty(edit.toString())) {
                    commitBtn.setEnabled(false);
                } else {
                    commitBtn.setEnabled(true);
                }
            }
        });


    }

    private void setCodeBtn(String text) {
        codeBtn.setText(text);
        codeBtn.setEnabled(false);
    }

    /**
     * Called both when the countdown ends and when sending the code fails, so a failure frees the
     * button at once instead of after the full 60 seconds.
     */
    private void resetCodeBtn() {
        if (mTimer != null)
            mTimer.cancel();
        codeBtn.setText("获取验证码");
        codeBtn.setEnabled(true);
    }

    @OnClick({R.id.cancel_btn, R.id.code_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.code_btn:
                if (!StringUtils.isMobileNO(phone.getText().toString())) {
                    showToast("请填写正确的手机号码！");
                    return;
                }
                // The timer starts before the request so the button locks immediately; if the
                // request fails, codeError resets it.
                mTimer.start();
                mPresenter.getCode(phone.getText().toString());
                break;
            case R.id.commit_btn:
                if (!StringUtils.isMobileNO(phone.getText().toString())) {
                    showToast("请填写正确的手机号码！");
                    return;
                }
                if (StringUtils.isEmpty(code.getText().toString())) {
                    showToast("请填写验证码！");
                    return;
                }
                // The loading indicator stays up until cancelSuccess or cancelError dismisses it.
                showLoading();
                mPresenter.cancelAccount(phone.getText().toString(), code.getText().toString());
                break;
        }
    }

    @Override
    public void codeSuccess() {
        showToast("验证码已发送，请耐心等待...");
    }

    @Override
    public void codeError(String message) {
        showToast(message);
        resetCodeBtn();
    }

    @Override
    public void cancelSuccess() {
        dismissLoading();
        showToast("注销成功！");
        // The false value tells subscribers that the user is now logged out.
        BusFactory.getBus().post(new Event.LoginMessage(false));
        finish();
    }

    @Override
    public void cancelError(String message) {
        dismissLoading();
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that onTick and onFinish no longer touch the button after the
        // activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_cancel;
    }
}
