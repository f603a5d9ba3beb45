/*
 * Shows the logged-in user's avatar, nickname, invitation code and a QR image, with buttons to
 * copy the code or share it through several channels. ButterKnife.bind fills the view fields in
 * onCreate. Then initview reads stored profile values and creates the UserShareUtil that every
 * button handler calls. That helper is released in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;

@Route(value = {"share_Facingtwo"})
public class ShareFacingtwo extends BaseActivity{

    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.describe2)
    TextView describe2;
    @BindView(R.id.qrimg)
    ImageView qrimg;
    @BindView(R.id.share_code)
    TextView share_code;

    // Created in initview with this screen's QR ImageView. All click handling and onDestroy assume
    // it exists.
    private UserShareUtil shareUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qrcode);
        // The light-status-bar flag exists only from API 23. The white bar with dark icons is
        // therefore applied only on those devices, and older ones keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run after setContentView so the views can be found, and before initview, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        describe2.setText("立刻扫码，我在"+getString(R.string.app_name)+"等你");
        String headicon = (String) AppContext.getApp().getConValue("headicon");
        Glide.with(this)
                .load(headicon)
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.comment_head_default)
                        .circleCrop())
                .into(userImg);
        String code = (String) AppContext.getApp().getConValue("code");
        share_code.setText(code);
        String nickName = (String) AppContext.getApp().getConValue("nickName");
        username.setText(nickName);

        // Passes 200 and the QR view, whereas ShareHome passes 50 and no view. What the helper
        // does with these arguments is defined in UserShareUtil.
        shareUtil = new UserShareUtil(this,200,qrimg);
    }
    @OnClick({R.id.back, R.id.share_code_copy,R.id.share_circle,R.id.share_wechat,R.id.share_qq,R.id.share_message})
    public void onClick(View view) {
        // One handler serves all six bound buttons and picks the action by view id. The channel
        // strings passed to share must match what UserShareUtil expects.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_code_copy:
                shareUtil.clipBoard();
                break;
            case R.id.share_circle:
                shareUtil.share("Circle");
                break;
            case R.id.share_wechat:
                shareUtil.share("WeiXin");
                break;
            case R.id.share_qq:
                shareUtil.share("QQ");
                break;
            case R.id.share_message:
                shareUtil.sendSMS();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the helper before the base class finishes destroying the activity.
        shareUtil.onDestroy();
        super.onDestroy();
    }
}
