/*
 * Lets the user describe a shot video, optionally pick a topic, and publish it. The video path,
 * cover path and activity id come from the starting intent, and the cover is shown as a preview.
 * Tapping submit checks the network, then checkData validates the input and fetches an upload
 * credential from the presenter if none is held. When the credential arrives, checkData runs again
 * and uploads the video and cover together. The returned URLs, the description, user name and
 * topic id go to the presenter. Its success or error callback ends the submit, and isUploading
 * guards the whole sequence against repeat taps.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.upload;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router by this name. Callers supply the "path", "cover" and "id" extras read
 * in onCreate.
 */
@Route("short_video_upload")
public class ShortVideoUploadActivity extends BaseActivity implements ShortVideoUploadContract.ShortVideoUploadView {
    @BindView(R.id.comment_btn)
    Button commentBtn;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.tag_delete)
    ImageView tagDelete;
    @BindView(R.id.tag_name)
    TextView tagName;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.content_num)
    TextView contentNum;

    private ShortVideoUploadPresenter mPresenter;
    private String videoPath;
    private String videoCover;
    private String tagTitle;
    private String activityId;
    /**
     * 0 means no topic is chosen. The value is set from the topic screen's result, reset by
     * tag_delete, and sent to the presenter as text.
     */
    private int tagId = 0;
    /**
     * The upload credential stays null until getTokenSuccess stores it. Only then does checkData
     * go on to upload.
     */
    private UpTokenBean mUpToken;
    /**
     * Stays set from the start of a submit through the file upload and the presenter's reply. Each
     * exit path clears it so the button works again.
     */
    private boolean isUploading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_upload);
        ButterKnife.bind(this);
        // The system bar styling applies only from API 23, where a light status bar with dark
        // icons is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // 由Window绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.WHITE);
        }

        // A missing extra leaves its field null, and checkData then refuses to upload without a
        // path or cover.
        videoPath = getIntent().getStringExtra("path");
        videoCover = getIntent().getStringExtra("cover");
        activityId = getIntent().getStringExtra("id");

        // The presenter answers through the ShortVideoUploadView callbacks at the end of this
        // class.
        this.mPresenter = new ShortVideoUploadPresenter(this);

        initView();
        setListener();
    }

    private void initView() {
        // Glide shows the default cover while loading and also when videoCover cannot be loaded.
        Glide.with(this)
                .load(videoCover)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)
                ).into(cover);
    }

    private void setListener() {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length, so 12 characters reads "12/50"; it does
                // not cut the input itself. The submit button is enabled only while the text is
                // non-empty.
                contentNum.setText(editable.toString().length() + "/50");
                if (StringUtils.isNotEmpty(editable.toString()))
                    commentBtn.setEnabled(true);
                else
                    commentBtn.setEnabled(false);
            }
        });
    }

    /**
     * Reached from the submit button, and again from getTokenSuccess when a credential had to be
     * fetched first.
     */
    private void checkData() {
        // Ignores further taps while a submit is in flight.
        if (isUploading)
            return;
        isUploading = true;
        showSimpleLoading();
        final String upTitle = content.getText().toString();
        if (StringUtils.isEmpty(upTitle)) {
            showToast("视频描述不能为空！", 4);
            dismissLoading();
            isUploading = false;
            return;
        }
        if (StringUtils.isEmpty(videoCover) || StringUtils.isEmpty(videoPath)) {
            showToast("视频地址或封面不能为空！", 4);
            isUploading = false;
            dismissLoading();
            return;
        }
        // 没有上传凭证时先获取，获取成功后再次校验上传
        if (mUpToken == null) {
            dismissLoading();
            // The flag is cleared before the credential is requested, so the re-entry from
            // getTokenSuccess is not stopped by the guard at the top.
            isUploading = false;
            mPresenter.getToken(true);
            return;
        }

        // Both files go up in one call, the video tagged type 3 and the cover tagged type 4. The
        // result handler uses these types to tell the returned URLs apart.
        List<UploadBean> mUploadList = new ArrayList<>();
        UploadBean uploadBean = new UploadBean();
        uploadBean.setType(3);
        uploadBean.setPath(videoPath);
        uploadBean.setPostion(0);
        mUploadList.add(uploadBean);
        UploadBean coverBean = new UploadBean();
        coverBean.setType(4);
        coverBean.setPath(videoCover);
        coverBean.setPostion(0);
        mUploadList.add(coverBean);
        QiniuUpload.getQiniuUpload().UploadFiles(mUploadList, mUpToken.getUptoken(), mUpToken.getPrefix(), new UploadResultListener() {
            @Override
            public void uplaodError() {
                dismissLoading();
                isUploading = false;
                showToast("上传出错", 4);
            }

            @Override
            public void uploadSuccess(List<UploadBean> mList) {
                // A null or empty result counts as failure. Otherwise each URL goes to the video
                // or the cover by its type. A later bean of the same type overwrites an earlier
                // one, and a type that is not returned leaves its URL empty. Loading and
                // isUploading stay set until the presenter replies.
                if (mList != null && mList.size() > 0) {
                    String videoUrl = "";
                    String coverUrl = "";
                    for (int i = 0; i < mList.size(); i++) {
                        UploadBean bean = mList.get(i);
                        String url = bean.getUrl();
                        if (3 == bean.getType()) {
                            videoUrl = url;
                        } else if (4 == bean.getType()) {
                            coverUrl = url;
                        }
                    }
                    String userName = ((String) AppContext.getApp().getConValue("userName"));
                    // tagId is sent as text, so having no topic sends "0".
                    mPresenter.upLoadData(upTitle, videoUrl, coverUrl, userName, tagId + "", activityId);
                } else {
                    dismissLoading();
                    isUploading = false;
                    showToast("上传出错", 4);
                }
            }

            @Override
            public void uploadPre(double pro) {
                // Progress is truncated to an int, so 37.9 becomes 37.
                setPro((int) pro);
            }
        });
    }

    /**
     * All five clickable views arrive here and are told apart by id.
     */
    @OnClick({R.id.back_btn, R.id.comment_btn, R.id.tag_delete, R.id.tag_name, R.id.cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tag_delete:
                tagId = 0;
                tagDelete.setVisibility(View.GONE);
                tagName.setText("#点击添加主题#");
                tagName.setTextColor(getResources().getColor(R.color.short_video_theme_tag_txt));
                tagName.setEnabled(true);
                break;
            case R.id.tag_name:
                // Opens the topic picker for this activity id with request code 7. The chosen
                // topic comes back through onActivityResult.
                Router.build("short_video_tag_select").with("id", activityId).requestCode(7).go(this);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.comment_btn:
                // The network is checked before checkData, so going offline sets neither the
                // loading view nor the in-flight flag.
                if (!NetUtil.isNetworkAvalible(this)) {
                    showToast("网络异常，请检查您的网络！", 4);
                    return;
                }
                checkData();
                break;
            case R.id.cover:
                // Tapping the cover opens a preview with the video path and cover.
                Router.build("video_empty_control")
                        .with("IntentKey_VideoUrl", videoPath)
                        .with("IntentKey_VideoCover", videoCover)
                        .go(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as a topic pick, and a result without an "id" extra sets tagId to
        // -1. The label is replaced and locked only when a title came back, and tag_delete is then
        // shown so the pick can be undone.
        if (resultCode == RESULT_OK) {
            tagId = data.getIntExtra("id", -1);
            tagTitle = data.getStringExtra("title");
            if (StringUtils.isNotEmpty(tagTitle)) {
                tagName.setText("#" + tagTitle + "#");
                tagName.setEnabled(false);
                tagName.setTextColor(getResources().getColor(R.color.global_black_lv1));
                tagDelete.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(content.getText().toString()))
                    commentBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void getTokenSuccess(UpTokenBean mData, boolean checkData) {
        this.mUpToken = mData;
        if (checkData)
            checkData();
    }

    @Override
    public void getTokenError(boolean checkData) {
        // The loading view and failure message are handled only for a credential request made
        // during a submit.
        isUploading = false;
        if (checkData) {
            dismissLoading();
            Toasty.normal(this, "上传失败！").show();
        }
    }

    @Override
    public void upLoadSuccess(String message) {
        dismissLoading();
        isUploading = false;
        showToast(message, 4);
        // Posts a finishActivity event on the bus before this screen closes.
        BusFactory.getBus().post(new Event.finishActivity());
        finish();
    }

    @Override
    public void upLoadError(String message) {
        dismissLoading();
        isUploading = false;
        showToast(message, 4);
    }
}
