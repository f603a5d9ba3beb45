/*
 * Shows today's sign-in and sign-out rows for one activity and submits each sign with the latest
 * device position. init fills in the user's name, avatar and date, turns on AMap's my-location
 * layer, and asks the presenter for the activity detail; setDetail then fills the rows through
 * showSigns. onMyLocationChange keeps the newest fix in mLocation, which sign needs before it will
 * send anything. signSuccess or signError closes the loading dialog that sign opened. The MapView
 * is forwarded the activity's create, resume, pause and destroy calls, as the AMap MapView
 * expects.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map.sign;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeActDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Location sign-in: the activity's sign-in and sign-out at the device's position (the map's my-location).
 * Extra: id (the activity).
 */
@Route("practice_sign_home")
public class PracticeSignHomeActivity extends NewBaseActivity implements PracticeSignHomeContract.PracticeSignHomeView,
        AMap.OnMyLocationChangeListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head_icon)
    RoundedImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.sign_in_dot)
    RoundedImageView signInDot;
    @BindView(R.id.sign_in_txt)
    TextView signInTxt;
    @BindView(R.id.sign_in_time)
    TextView signInTime;
    @BindView(R.id.sign_in_address)
    TextView signInAddress;
    @BindView(R.id.divider)
    ImageView divider;
    @BindView(R.id.sign_in_btn)
    TextView signInBtn;
    @BindView(R.id.sign_in_tip)
    TextView signInTip;
    @BindView(R.id.sign_in_area)
    TextView signInArea;
    @BindView(R.id.sign_in_location)
    TextView signInLocation;
    @BindView(R.id.sign_in_restart_location)
    TextView signInRestartLocation;
    @BindView(R.id.index_view)
    View indexView;
    @BindView(R.id.sign_out_dot)
    RoundedImageView signOutDot;
    @BindView(R.id.sign_out_txt)
    TextView signOutTxt;
    @BindView(R.id.sign_out_time)
    TextView signOutTime;
    @BindView(R.id.sign_out_address)
    TextView signOutAddress;
    @BindView(R.id.sign_out_btn)
    TextView signOutBtn;
    @BindView(R.id.sign_out_tip)
    TextView signOutTip;
    @BindView(R.id.sign_out_area)
    TextView signOutArea;
    @BindView(R.id.sign_out_location)
    TextView signOutLocation;
    @BindView(R.id.sign_out_restart_location)
    TextView signOutRestartLocation;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.map_layout)
    RelativeLayout mapLayout;
    @BindView(R.id.current_location)
    TextView currentLocation;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.title_name)
    TextView titleName;

    private PracticeSignHomePresenter mPresenter;
    private AMap aMap;
    /**
     * id is the activity id from the "id" extra. phone is the stored "userName" value, sent as the
     * "phone" parameter of every request.
     */
    private String id, phone;
    /**
     * Holds the latest fix from the my-location layer. It is null until the first fix arrives, and
     * sign sends nothing while it is null.
     */
    private Location mLocation;
    /**
     * Holds the sign-in time currently shown, or null or empty when not signed in. It decides
     * whether the shared sign button signs in or out, and it is kept when a sign-out succeeds so
     * the sign-in row stays filled.
     */
    private String signedIn;

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_sign_home;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the saved state to the AMap MapView; onResume, onPause and onDestroy below forward
        // the same way.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        phone = (String) AppContext.getApp().getConValue("userName");
        name.setText((String) AppContext.getApp().getConValue("nickName"));
        Glide.with(this).load((String) AppContext.getApp().getConValue("headicon")).apply(new RequestOptions()
                .error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default)).into(headIcon);
        date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        // Starts from the unsigned state so the buttons are consistent before the detail reply
        // arrives. If the detail request fails, the screen stays in this state.
        showSigns(null, null);
        aMap = mMapView.getMap();
        aMap.setOnMyLocationChangeListener(this);
        // Turning on the my-location layer produces the fixes that reach onMyLocationChange. Until
        // the first one arrives, any sign attempt only shows a toast.
        aMap.setMyLocationEnabled(true);
        mPresenter = new PracticeSignHomePresenter(this);
        // The reply comes back later through setDetail or setError.
        mPresenter.getDetail(id, phone);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Shows the sign-in and sign-out rows for the times signed (null: not yet); sign-out opens after sign-in.
     */
    private void showSigns(String in, String out) {
        // Stored before the checks so that onViewClicked and signSuccess see the same sign-in time
        // this call displays.
        signedIn = in;
        // Example: in "08:30" and out null give isIn true and isOut false. The sign-in button
        // hides, the sign-out button shows, and the shared button reads 签退. Calling again with out
        // "17:00" hides both row buttons and the shared one.
        boolean isIn = StringUtils.isNotEmpty(in);
        boolean isOut = StringUtils.isNotEmpty(out);
        signInTime.setText(isIn ? "签到时间：" + in : "未签到");
        signOutTime.setText(isOut ? "签退时间：" + out : "未签退");
        signInBtn.setVisibility(isIn ? View.GONE : View.VISIBLE);
        // Sign-out is offered only after a sign-in and before a sign-out.
        signOutBtn.setVisibility(isIn && !isOut ? View.VISIBLE : View.GONE);
        signInDot.setImageResource(isIn ? R.color.global_base : R.color.global_gray_lv2);
        signOutDot.setImageResource(isOut ? R.color.global_base : R.color.global_gray_lv2);
        signBtn.setText(isIn ? "签退" : "签到");
        signBtn.setVisibility(isOut ? View.GONE : View.VISIBLE);
    }

    private void sign(boolean signIn) {
        // Without a fix there is no position to send, so nothing is submitted and no loading
        // dialog opens.
        if (mLocation == null) {
            showToast("正在定位，请稍后再试！");
        } else {
            // The loading dialog stays up until signSuccess or signError dismisses it.
            showLoading(signIn ? "签到中..." : "签退中...");
            mPresenter.sign(signIn, id, phone, mLocation.getLatitude(), mLocation.getLongitude());
        }
    }

    @OnClick({R.id.sign_in_btn, R.id.sign_in_area, R.id.sign_in_restart_location, R.id.sign_out_btn, R.id.sign_out_area,
            R.id.sign_out_restart_location, R.id.sign_btn, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_in_btn:
                sign(true);
                break;
            case R.id.sign_out_btn:
                sign(false);
                break;
            case R.id.sign_btn:
                // The shared button signs in while no sign-in time is held and signs out
                // otherwise. showSigns hides it once a sign-out time exists.
                sign(StringUtils.isEmpty(signedIn));
                break;
            case R.id.sign_in_area:
            case R.id.sign_out_area:
                // Shows the current position on the map
                mapLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.sign_in_restart_location:
            case R.id.sign_out_restart_location:
                // Both rows show 定位中... until the next onMyLocationChange overwrites them.
                // Meanwhile mLocation keeps the previous fix, so a sign can still use it.
                signInLocation.setText("定位中...");
                signOutLocation.setText("定位中...");
                aMap.setMyLocationEnabled(true);
                break;
            case R.id.back_btn:
                // Back closes the map overlay first if it is open, and leaves the screen only when
                // the overlay is already hidden.
                if (mapLayout.getVisibility() == View.VISIBLE) {
                    mapLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        mLocation = location;
        // Uses four decimals and a fixed locale, so the separator is a dot: latitude 30.123456
        // shows as 30.1235.
        String text = String.format(Locale.CHINA, "当前位置：%.4f, %.4f", location.getLatitude(), location.getLongitude());
        signInLocation.setText(text);
        signOutLocation.setText(text);
        currentLocation.setText(text);
    }

    @Override
    public void setDetail(PracticeActDetailBean bean) {
        titleName.setText(bean.getName());
        signInAddress.setText("签到地点：" + bean.getAddress());
        signOutAddress.setText("签退地点：" + bean.getAddress());
        // The server's times decide which buttons show, and an empty or null time counts as not
        // signed.
        showSigns(bean.getSignInTime(), bean.getSignOutTime());
    }

    @Override
    public void setError(String error) {
        showToast(error);
    }

    @Override
    public void signSuccess(boolean signIn, String time) {
        dismissLoading();
        showToast(signIn ? "签到成功！" : "签退成功！");
        // Closes the map overlay whichever row was signed.
        mapLayout.setVisibility(View.GONE);
        // A sign-in starts a fresh pair with no sign-out time. A sign-out keeps the held sign-in
        // time so both rows stay filled. A null time from the reply is shown as not signed.
        if (signIn) {
            // Clears any error tip left by an earlier failed attempt on this row.
            signInTip.setText("");
            showSigns(time, null);
        } else {
            signOutTip.setText("");
            showSigns(signedIn, time);
        }
    }

    @Override
    public void signError(boolean signIn, String msg) {
        // The message appears both as a toast and as the tip under the row that failed. The tip
        // stays until a later success on that row clears it.
        dismissLoading();
        showToast(msg);
        (signIn ? signInTip : signOutTip).setText(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
