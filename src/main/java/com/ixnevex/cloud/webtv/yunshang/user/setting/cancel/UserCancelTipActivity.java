/*
 * Shows the account-deletion terms in an embedded web page and lets the user continue to the code
 * screen only after ticking the agreement toggle. init registers with the event bus and loads the
 * page through AgentWeb inside webLayout. It uses a WebViewClient that refuses pages with
 * certificate errors and hands non-web links to other apps. Commit routes to "user_cancel". When
 * that screen posts a logged-out LoginMessage, getMessage closes this screen too, so the user is
 * not left on the terms page of a deleted account. Registration in init is paired with
 * unregistration in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.cancel;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.WebDefaultSettingsManager;
import com.just.library.WebSettings;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("user_cancel_tip")
public class UserCancelTipActivity extends NewBaseActivity {

    @BindView(R.id.user_rule)
    ToggleButton userRule;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.web_layout)
    LinearLayout webLayout;

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        // Registration happens first, so a logout event that arrives while the page is still
        // loading will still close the screen.
        BusFactory.getBus().register(this);

        /**
         * 自定义WebViewClient，SSL证书错误时取消加载，非http链接交给系统打开
         */
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the page instead of proceeding over an invalid certificate,
                // so in that case the terms page stays blank.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    // Any other scheme is passed to whichever app handles it. If no app does,
                    // startActivity throws and the exception is only logged. Returning true in
                    // either case keeps the WebView from trying to load the link itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

        };

        // Parent layout params of -1, -1 mean MATCH_PARENT in both directions, so the web view
        // fills webLayout.
        AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，必选
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setWebSettings(new CustomSettings())//设置 WebSetting
                .setWebViewClient(mWebViewClient)
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {

                    }
                })
                .createAgentWeb()
                .ready()
                .go("http://www.host.example/Registration.html");
    }

    @Override
    protected void setListener() {

        // The commit button follows the toggle's state, so the user cannot proceed without ticking
        // the agreement.
        userRule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    commitBtn.setEnabled(true);
                } else {
                    commitBtn.setEnabled(false);
                }
            }
        });

    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // Opens UserCancelActivity by its route name; this screen stays in the back stack
                // until getMessage closes it after a successful deletion.
                RouterManager.router("user_cancel", this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        // Only a logged-out message closes the screen; a logged-in message is ignored.
        if (message != null && !message.isLogin()) {
            finish();
        }
    }

    /**
     * Extends AgentWeb's default settings; AgentWeb applies it once, when the web view is created.
     */
    class CustomSettings extends WebDefaultSettingsManager {

        @Override
        public WebSettings toSetting(WebView webView) {
            super.toSetting(webView);

            // Creates a directory on external storage for the geolocation database if it does not
            // exist; even if creation fails, the path is still passed to the settings.
            String fileName = Environment.getExternalStorageDirectory().getPath() + "/baidudata";
            File file = new File(fileName);
            if (!file.exists()) file.mkdirs();
            getWebSettings().setGeolocationDatabasePath(fileName);
            getWebSettings().setDomStorageEnabled(true);

            getWebSettings().setBlockNetworkImage(false);

            // With file access and both kinds of cross-origin access from file URLs disabled, the
            // page can only reach content over the network.
            getWebSettings().setAllowFileAccess(false);
            // java 侧拦截 跨域
            getWebSettings().setAllowFileAccessFromFileURLs(false);
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);
            getWebSettings().setUseWideViewPort(true);
            getWebSettings().setSupportZoom(true);
            getWebSettings().setBuiltInZoomControls(true);

            // Returns this manager, which AgentWeb then uses as the settings holder.
            return this;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further LoginMessage events from reaching a destroyed activity.
        BusFactory.getBus().unregister(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_cancel_tip;
    }
}
