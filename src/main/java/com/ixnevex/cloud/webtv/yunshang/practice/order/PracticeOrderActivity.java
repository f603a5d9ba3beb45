/*
 * Collects a service-order form (type, institution, address, content, name, phone and optional
 * photos) and submits it through the presenter. On create it reads id, userName and instId from
 * the intent and asks for the category list, with a loading mask shown until setTypeList or
 * setTypeError answers. Type and institution are chosen on a routed screen that returns the whole
 * PracticeOrderListBean with checked flags. onActivityResult copies those choices into the text
 * fields and upStreetId. Submitting validates the fields in order, gets an upload token if none is
 * cached, uploads the photos, and then calls upload with their URLs joined by commas.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;
import com.ixnevex.cloud.webtv.yunshang.view.ninephotolayout.BGASortableNinePhotoLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route("practice_order")
public class PracticeOrderActivity extends BaseActivity implements PracticeOrderContract.PracticeOrderView, BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.matter)
    TextView matter;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.NinePhotoLayout)
    BGASortableNinePhotoLayout NinePhotoLayout;

    /**
     * These request codes tell the photo picker's result apart from the type/institution picker's
     * result in onActivityResult.
     */
    public static final int CHOOSE_REQUEST = 200;
    public static final int TYPE_REQUEST = 202;

    /**
     * Form values copied during checkData. upStreetId instead comes from the institution picker
     * and stays null until one is chosen.
     */
    private String upType, upPhone, upAddress, upContent, upName, upStreetId;
    /**
     * Photos picked so far. The nine-photo grid shows their compressed paths, and a delete in the
     * grid removes the matching entry here by comparing those paths.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private PracticeOrderPresenter mPresenter;
    private String userName;
    private String instId;
    /**
     * Holds the latest list bean, first from the server and then the one returned by the picker,
     * so checked flags carry over between picker visits.
     */
    private PracticeOrderListBean mData;
    /**
     * Progress dialog shared by every submit path. It is dismissed in each validation failure and
     * in the upload, token and presenter callbacks.
     */
    private LoadingDialog.Builder builder;
    private String volId;
    /**
     * Cached upload token. Once set, later submissions reuse it without asking the presenter
     * again.
     */
    private UpTokenBean mUpToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_order);
        ButterKnife.bind(this);
        // On Android 6.0 and later, the status bar is tinted with the app's base color and the
        // system UI flags are reset to visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.global_base));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        volId = getIntent().getStringExtra("id");
        userName = getIntent().getStringExtra("userName");
        instId = getIntent().getStringExtra("instId");
        mPresenter = new PracticeOrderPresenter(this);
        initView();
        setListener();
        // Runs after initView, so the mask is already in the Loading state when the result or
        // error arrives.
        mPresenter.getTypeList(instId);

    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        builder = new LoadingDialog.Builder(this);
        builder.setTitle("提交中...");
        builder.setCanceledOnTouchOutside(false);
        // The dialog can be closed with the back key but not by touching outside it.
        builder.setCancelable(true);

        NinePhotoLayout.setDelegate(this);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getTypeList(instId);
            }
        });

    }

    /**
     * Checks the fields in display order and stops at the first empty one with a toast, dismissing
     * the dialog shown at the start. Example: a type is chosen but the address is blank, so the
     * address toast appears and nothing is sent. Without photos, upload is called with an empty
     * image string. With photos, a token is needed: if none is cached, the method requests one and
     * returns here, and getTokenSuccess runs it again.
     */
    private void checkData() {
        builder.show();
        upType = type.getText().toString();
        if (StringUtils.isEmpty(upType)) {
            showToast("请选择类别！", 4);
            builder.dismiss();
        } else if (StringUtils.isEmpty(matter.getText().toString())) {
            showToast("请选择机构！", 4);
            builder.dismiss();
        } else {
            upAddress = address.getText().toString();
            if (StringUtils.isEmpty(upAddress)) {
                showToast("请填写地址！", 4);
                builder.dismiss();
            } else {
                upContent = content.getText().toString();
                if (StringUtils.isEmpty(upContent)) {
                    showToast("请填写内容！", 4);
                    builder.dismiss();
                } else {
                    upName = name.getText().toString();
                    if (StringUtils.isEmpty(upName)) {
                        showToast("请填写姓名！", 4);
                        builder.dismiss();
                    } else {
                        upPhone = phone.getText().toString();
                        if (StringUtils.isEmpty(upPhone)) {
                            showToast("请填写联系方式！", 4);
                            builder.dismiss();
                        } else {
                            if (selectedList != null && selectedList.size() > 0) {
                                if (mUpToken == null) {
                                    // Passing true marks this request as part of a submit.
                                    // getTokenSuccess then re-runs checkData, and getTokenError
                                    // closes the dialog.
                                    mPresenter.getToken(true);
                                } else {

                                    List<UploadBean> list = new ArrayList<>();

                                    for (int i = 0; i < selectedList.size(); i++) {
                                        LocalMedia localMedia = selectedList.get(i);
                                        UploadBean uploadBean = new UploadBean();
                                        // Each photo is uploaded from its compressed file, and
                                        // every item gets type 2 and position 0.
                                        uploadBean.setType(2);
                                        uploadBean.setPath(localMedia.getCompressPath());
                                        uploadBean.setPostion(0);
                                        list.add(uploadBean);
                                    }

                                    QiniuUpload.getQiniuUpload().UploadFiles(list, mUpToken.getUptoken(), mUpToken.getPrefix(),
                                            new UploadResultListener() {
                                                @Override
                                                public void uplaodError() {
                                                    builder.dismiss();
                                                    showToast("上传图片出错", 2);
                                                }

                                                @Override
                                                public void uploadPre(double v) {

                                                }

                                                @Override
                                                public void uploadSuccess(List<UploadBean> list) {
                                                    Log.i("practice_act_apply", "uploadSuccess");
                                                    // Inside this callback, this local StringBuilder
                                                    // hides the dialog field also named builder. The
                                                    // dialog stays open until the presenter calls
                                                    // uploadSuccess or uploadError.
                                                    StringBuilder builder = new StringBuilder();
                                                    // Joins the URLs with commas and no trailing comma.
                                                    // For a, b and c it builds "a,b,c".
                                                    for (int j = 0; j < list.size(); j++) {
                                                        if (j == list.size() - 1) {
                                                            builder.append(list.get(j).getUrl());
                                                        } else {
                                                            builder.append(list.get(j).getUrl()).append(",");
                                                        }
                                                    }
                                                    mPresenter.upload(volId, upStreetId, upAddress, upContent, upName, userName, upType, builder.toString(), upPhone);

                                                }
                                            }
                                    );

                                }

                            } else {
                                mPresenter.upload(volId, upStreetId, upAddress, upContent, upName, userName, upType, "", upPhone);
                            }
                        }
                    }
                }
            }
        }
    }


    @OnClick({R.id.back_btn, R.id.matter, R.id.type, R.id.area, R.id.upload_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type:
                // Opens the picker only if the loaded data has at least one entry. Type 0 makes it
                // list categories and type 1 institutions; both return through TYPE_REQUEST.
                if (mData != null && mData.getTypes() != null && mData.getTypes().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putSerializable("list", mData);
                    Router.build("practice_order_type").with("bundle", bundle).requestCode(TYPE_REQUEST).go(this);
                } else {
                    showToast("暂无任何类别！", 4);
                }
                break;
            case R.id.matter:
                if (mData != null && mData.getStreetList() != null && mData.getStreetList().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putSerializable("list", mData);
                    Router.build("practice_order_type").with("bundle", bundle).requestCode(TYPE_REQUEST).go(this);
                } else {
                    showToast("暂无任何机构！", 4);
                }
                break;
            case R.id.area:

                break;
            case R.id.upload_btn:
                checkData();
                break;
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void setTypeList(PracticeOrderListBean data) {
        // The back button is shown only while the error view is up, so it is hidden once data
        // arrives.
        backBtn.setVisibility(View.GONE);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        mData = data;
    }

    @Override
    public void setTypeError(String msg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        backBtn.setVisibility(View.VISIBLE);

        // A missing connection takes priority over the message. Otherwise, a message containing
        // "暂无" gets the empty-content image and any other message gets the error image, and the
        // message is shown in both cases.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @Override
    public void uploadSuccess(String s) {
        builder.dismiss();
        showToast(s, 4);
        finish();
    }

    @Override
    public void uploadError(String s) {
        builder.dismiss();
        showToast(s, 4);
    }

    @Override
    public void getTokenSuccess(UpTokenBean upToken, boolean b) {
        mUpToken = upToken;
        if (b) {
            checkData();
        }
    }

    @Override
    public void getTokenError(boolean b) {
        // A token failure outside a submit (b false) is ignored without any message.
        if (b) {
            builder.dismiss();
            showToast("上传失败！", 4);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Opens the gallery with the current selection preselected. It allows up to nine images,
        // camera capture and compression, and returns under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .previewImage(true)
                .isZoomAnim(true)
                .compress(true)
                .selectionMedia(selectedList)
                .minimumCompressSize(100)
                .forResult(CHOOSE_REQUEST);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

        // Removes the selected entry whose compressed path equals the grid item at position,
        // keeping selectedList in step with the grid before the grid drops that item.
        for (int i = 0; i < selectedList.size(); i++) {
            LocalMedia media = selectedList.get(i);
            if (media.getCompressPath().equals(NinePhotoLayout.getData().get(position))) {
                selectedList.remove(i);
            }
        }

        NinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        MNImageBrowser.showImageBrowser(this, view, position, models);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty or missing picker result keeps the previous selection. The grid is still
        // rebuilt from selectedList, so it shows that list.
        if (requestCode == CHOOSE_REQUEST) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            if (mSelectList != null && mSelectList.size() > 0) {
                selectedList.clear();
                selectedList.addAll(mSelectList);
            }
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                list.add(selectedList.get(i).getCompressPath());
            }
            NinePhotoLayout.setData(list);

        } else if (requestCode == TYPE_REQUEST) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                // The picker returns the whole bean. Its checked flags set the text fields, and if
                // several entries are checked, the last one wins.
                PracticeOrderListBean orderListBean = (PracticeOrderListBean) bundle.getSerializable("list");
                if (orderListBean != null) {
                    mData = orderListBean;
                    if (orderListBean.getTypes() != null && orderListBean.getTypes().size() > 0) {
                        boolean hasCheck = false;
                        for (int i = 0; i < orderListBean.getTypes().size(); i++) {
                            if (orderListBean.getTypes().get(i).isChecked()) {
                                type.setText(orderListBean.getTypes().get(i).getName());
                                hasCheck = true;
                            }
                        }
                        // If no type is checked, the text is cleared, so checkData rejects the
                        // form until a type is picked again.
                        if (!hasCheck) {
                            type.setText("");
                        }
                    }
                    if (orderListBean.getStreetList() != null && orderListBean.getStreetList().size() > 0) {
                        boolean hasCheck = false;
                        for (int i = 0; i < orderListBean.getStreetList().size(); i++) {
                            if (orderListBean.getStreetList().get(i).isChecked()) {
                                matter.setText(orderListBean.getStreetList().get(i).getName());
                                // upStreetId is set together with the institution name, so a
                                // submit sends the id that matches the shown text. If nothing is
                                // checked, both are cleared.
                                upStreetId = orderListBean.getStreetList().get(i).getId() + "";
                                hasCheck = true;
                            }
                        }
                        if (!hasCheck) {
                            matter.setText("");
                            upStreetId = "";
                        }
                    }
                }
            }
        }
    }

}
