/*
 * Shows a web page from the intent's url inside an AgentWeb-hosted WebView, with a title bar,
 * back, forward and reload controls, a share button and image upload for web forms. onCreate reads
 * the extras, then initView builds the web view and stores it in mWebView, which the click
 * handlers, the back key and the lifecycle callbacks use, so each of them checks it for null.
 * Image picks started by the WebChromeClient come back through onActivityResult, which passes the
 * chosen Uri to the stored callback that matches the request code. Sharing first asks for storage
 * permission, and the answer is routed back through onRequestPermissionsResult.
 */
package com.ixnevex.cloud.webtv.yunshang.news.adv;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chenenyu.router.annotation.Route;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.WebDefaultSettingsManager;
import com.just.library.WebSettings;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.ShareUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.io.File;

@Route("adv")
public class AdvertisementActivity extends BaseActivity implements AdvertisementContract.AdvertisementView {

    @BindView(R.id.back)
    ImageView back;//后退返回箭头
    @BindView(R.id.share_btn)
    ImageView shareBtn;//分享按钮
    @BindView(R.id.finish_btn)
    ImageView finishBtn;//删除按钮
    @BindView(R.id.title)
    TextView title;//版面header文章标题
    @BindView(R.id.web_layout)
    LinearLayout webLayout;//新闻详情网页布局
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Page title from the intent; it is shown in the header, used as the share title and used as
     * the page name for analytics.
     */
    private String mTitle;
    private String mUrl;
    private AgentWeb mAgentWeb;
    /**
     * When true, sharing uses originUrl instead of the loaded mUrl.
     */
    private boolean isSpecial;
    private String originUrl;
    /**
     * Pending callback from the single-file chooser path; it is answered and set to null in
     * onActivityResult under FILECHOOSER_RESULTCODE.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; it is answered in onActivityResult under
     * FILECHOOSER_RESULTCODE_5.
     */
    public ValueCallback<Uri[]> umUploadMessages;
    public WebChromeClient.FileChooserParams mfileChooserParams;

    /**
     * The two request codes let onActivityResult tell which chooser path started the pick: 13 for
     * openFileChooser and 12 for onShowFileChooser.
     */
    public static final int FILECHOOSER_RESULTCODE = 13;//图片选择返回码
    public static final int FILECHOOSER_RESULTCODE_5 = 12;//图片选择返回码

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_detail);

        // On API 23 and above, the status bar is white with dark icons so its icons stay readable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must come before initView and setListener, because both touch the bound views.
        ButterKnife.bind(this);

        AdvertisementPresenter presenter = new AdvertisementPresenter(this);
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        String id = getIntent().getStringExtra("id");
        isSpecial = getIntent().getBooleanExtra("isSpecial", false);
        // originUrl is read only in special mode; otherwise it stays null and is never used for
        // sharing.
        if (isSpecial)
            originUrl = getIntent().getStringExtra("originUrl");

        initView();
        setListener();
        // A config value of 1 hides sharing. The stored value must be an Integer for this cast.
        if ((int) AppContext.getApp().getConValue("linkShare") == 1) {
            shareBtn.setVisibility(View.INVISIBLE);
        } else {
            shareBtn.setVisibility(View.VISIBLE);
            // The view count is reported only when sharing is enabled and an id was passed. In
            // that case the share icon is also swapped for the "more" icon.
            if (StringUtils.isNotEmpty(id)) {
                shareBtn.setImageResource(R.drawable.new_details_more_icon);
                //存储阅读记录，即浏览次数
                presenter.count(id);
            }
        }
    }

    /**
     * Counts reloads triggered from onPageFinished; after the first finished page it is 1, so the
     * page is reloaded exactly once.
     */
    private int index = 0;

    private void initView() {

        // The loading mask is set to Success at once, so it never covers the web view while the
        // page loads.
        loadMask.setStatus(LoadingLayout.Success);

        // The screen is locked to portrait on every API level except exactly 26.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A null url throws here, which shows an error toast and calls finish.
        try {
            //网址链接，验证过的(稿件反馈)不设置分享
            if (mUrl.equals(ChannelConfig.COMPLAIN_URL)) {
                shareBtn.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            Toasty.normal(AdvertisementActivity.this, "链接出错！").show();
            finish();
        }

        title.setText(StringUtils.isEmpty(mTitle) ? "" : mTitle);

        WebViewClient client = new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of continuing to the page.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Only http and https stay in the WebView. A link such as "tel:123" is handed to
                // ACTION_VIEW, and returning true stops the WebView from loading it. If no app
                // handles the scheme, the exception is swallowed.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        e.printStackTrace();
                    }
                    return true;//拦截自定义链接
                }

                //处理http和https开头的url
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadMask.setStatus(LoadingLayout.Success);
                // 首次加载完成后重新加载一次
                if (index == 0) {
                    index++;
                    WebView currentWebView = mWebView;
                    currentWebView.reload();
                }
            }
        };
        WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // The callback must be answered later in onActivityResult; until then the page's
                // file input waits on it.
                umUploadMessages = valueCallback;
                mfileChooserParams = fileChooserParams;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra("return-data", true);
                intent.setType("image/*");
                // setDataAndType replaces the type set above and also points the picker at
                // external images.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(Intent.createChooser(intent, "选择相册"), FILECHOOSER_RESULTCODE_5);
                return true;
            }

            // Not an override: older WebView versions find this method by its name and call it
            // with a single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra("return-data", true);
                intent.setType("image/*");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(Intent.createChooser(intent, "选择相册"), FILECHOOSER_RESULTCODE);
            }
        };

        // go(mUrl) starts the first load once the settings, clients and progress bar are in place.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ,必传
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setWebSettings(new CustomSettings())//设置 WebSettings
                .setWebViewClient(client)//设置 WebViewClient
                .setWebChromeClient(chromeClient)//设置 WebChromeClient
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                    }
                })
                .createAgentWeb()
                .ready()
                .go(mUrl);

        // The underlying WebView is kept so that navigation, reload and key handling can reach it
        // directly.
        mWebView = mAgentWeb.getWebCreator().get();
    }

    private WebView mWebView;

    /**
     * 点击监听
     */
    private void setListener() {
        // 后退按钮监听
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow only steps back through page history and does nothing when there is
                // none. Closing the screen is left to finishBtn.
                if (null != mWebView && mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });

        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertisementActivity.this.finish();
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share runs only after WRITE_EXTERNAL_STORAGE is granted, using request code
                // 1. The result arrives through onRequestPermissionsResult.
                MPermissionUtils.requestPermissionsResult(AdvertisementActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}//
                        , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // In special mode the original link is shared rather than the loaded url.
                        // A missing title falls back to "广告".
                        String shareUrl = isSpecial ? originUrl : mUrl;
                        ShareUtils.getInstance().doShare(AdvertisementActivity.this,
                                shareUrl,
                                StringUtils.isEmpty(mTitle) ? "广告" : mTitle,
                                "", "",
                                new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        //分享开始的回调
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA platform) {
                                        Toasty.normal(AdvertisementActivity.this, "分享成功！", 0).show();
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                        Toasty.normal(AdvertisementActivity.this, "分享失败！", 0).show();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA platform) {
                                    }
                                });
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(AdvertisementActivity.this);
                    }
                });
            }
        });
    }

    @OnClick({R.id.web_back, R.id.web_forward, R.id.web_reload})
    public void onViewClicked(View view) {
        // These three ids are wired to this method by the view-binding class.
        switch (view.getId()) {
            case R.id.web_back:
                if (null != mWebView && mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;
            case R.id.web_forward:
                if (null != mWebView && mWebView.canGoForward()) {
                    mWebView.goForward();
                }
                break;
            case R.id.web_reload:
                if (null != mWebView) {
                    mWebView.reload();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks back through web history first. Only when there is no history does it
        // fall through to the default action, which leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回调方法，返回权限值
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result so that MPermissionUtils can call the granted or denied listener
        // registered in the share click.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        // The web view is resumed before super. Page tracking in both analytics services is keyed
        // by mTitle and is paired with the end calls in onPause.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        StatService.onResume(this);
        StatService.onPageStart(this, mTitle); //自定义页面时使用
        MobclickAgent.onPageStart(mTitle);
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        // Pausing the AgentWeb lifecycle pauses the web view's work while the screen is in the
        // background.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, mTitle);
        MobclickAgent.onPageEnd(mTitle);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        // Sets result code 1 for whoever started this activity for a result.
        setResult(1);
        super.onDestroy();
    }

    /**
     * Starts from AgentWeb's default settings and then changes storage, file access and zoom.
     */
    class CustomSettings extends WebDefaultSettingsManager {
        @Override
        public WebSettings toSetting(WebView webView) {
            super.toSetting(webView);

            // The geolocation database directory under external storage is created if it is
            // missing.
            String dir = Environment.getExternalStorageDirectory().getPath() + "/baidudata";
            File dirFile = new File(dir);
            if (!dirFile.exists())
                dirFile.mkdirs();
            getWebSettings().setGeolocationDatabasePath(dir);
            getWebSettings().setDomStorageEnabled(true);//允许DOM Storage
            getWebSettings().setBlockNetworkImage(false);
            // File access, and access from file URLs, is turned off for all pages.
            getWebSettings().setAllowFileAccess(false); //禁止访问文件
            getWebSettings().setAllowFileAccessFromFileURLs(false);
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);
            getWebSettings().setUseWideViewPort(true);
            getWebSettings().setSupportZoom(true); // 支持缩放
            getWebSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮

            // Returns itself so that AgentWeb can use this manager as the WebSettings.
            return this;
        }
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Single-file path: with no pending callback there is nothing to answer. With no data,
        // null is sent, which clears the page's file input.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            if (data == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;

            } else {
                // The result is the picked Uri only when resultCode is RESULT_OK; a cancel sends
                // null.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE_5) {
            if (umUploadMessages != null) {
                if (data != null) {
                    data.getStringArrayListExtra("data");
                    // parseResult turns the result code and intent into a Uri array, or null on
                    // cancel, and the callback is then cleared.
                    umUploadMessages.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    umUploadMessages = null;
                } else {
                    // With no data, null is sent to the page so its file input is released.
                    umUploadMessages.onReceiveValue(null);
                }
            }
        }
    }
}
