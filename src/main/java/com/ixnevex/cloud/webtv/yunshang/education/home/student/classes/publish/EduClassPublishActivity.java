/*
 * Runs the screen where a student writes a title and content, optionally attaches up to nine
 * images, and publishes them. The presenter forwards each request to the model, and the model's
 * results come back through publishSuccess, publishError, getTokenSuccess and getTokenError. init
 * fetches an upload token in advance. On submit, checkData validates the input. If images are
 * attached, it makes sure a token exists, uploads the compressed images, and joins the returned
 * URLs before calling doPublish. selectedList is shared by the picker result, the nine-photo grid
 * and the upload list, and entries are matched by compressed path.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.publish;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;
import com.ixnevex.cloud.webtv.yunshang.view.ninephotolayout.BGASortableNinePhotoLayout;

import java.util.ArrayList;
import java.util.List;

@Route("edu_class_publish")
public class EduClassPublishActivity extends NewBaseActivity implements EduClassPublishContract.EduClassPublishView, BGASortableNinePhotoLayout.Delegate{

    /**
     * Request code passed to PictureSelector.forResult and matched again in onActivityResult.
     */
    public static final int CHOOSE_REQUEST = 200;

    @BindView(R.id.commit_btn)
    TextView commitBtn;

    @BindView(R.id.title)
    EditText title;

    @BindView(R.id.content)
    EditText content;

    @BindView(R.id.NinePhotoLayout)
    BGASortableNinePhotoLayout NinePhotoLayout;

    /**
     * Loading dialog builder. checkData shows it first, so every failure path and both publish
     * results must dismiss it. Back can cancel it, but a touch outside cannot.
     */
    private LoadingDialog.Builder builder;

    private EduClassPublishPresenter mPresenter;

    /**
     * Images picked in the gallery. They feed both the grid data and the upload list, and the grid
     * holds their compressed paths.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();

    /**
     * Upload token. It stays null until a getToken call succeeds, and checkData treats null as
     * "fetch a token before uploading".
     */
    private UpTokenBean mUpToken;

    /**
     * Title and content are kept in fields because the upload success callback runs later and
     * publishes the values read at submit time.
     */
    private String upTitle,upContent,username;

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_class_publish;
    }

    @Override
    protected void init() {
        mPresenter = new EduClassPublishPresenter(this);

        username = (String) AppContext.getApp().getConValue("userName");

        builder = new LoadingDialog.Builder(this);
        builder.setTitle("提交中...");
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);

        NinePhotoLayout.setDelegate(this);

        // Prefetches the token with isUpload false. A failure here is silent and leaves mUpToken
        // null, so a later submit with images fetches it again.
        mPresenter.getToken(false);
    }

    @Override
    protected void setListener() {
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enables commit only while the title is non-empty. Content is checked only in
            // checkData.
            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isNotEmpty(s.toString())){
                    commitBtn.setEnabled(true);
                }else{
                    commitBtn.setEnabled(false);
                }
            }
        });
    }

    /**
     * Validates title, then content, then publishes. With images it either fetches a token first
     * or uploads them, and the publish call is made from the upload callback.
     */
    private void checkData(){
        // The dialog is shown before validation, so each early return dismisses it.
        builder.show();
        upTitle = title.getText().toString();
        if(StringUtils.isEmpty(upTitle)){
            showToast("请填写标题！");
            builder.dismiss();
            return;
        }
        upContent = content.getText().toString();
        if(StringUtils.isEmpty(upContent)){
            showToast("请填写内容！");
            builder.dismiss();
            return;
        }
        // With no images, the request is published directly with an empty imgs string.
        if(selectedList!=null&&selectedList.size()>=1){
            if(mUpToken==null){
                // getTokenSuccess calls checkData again with isUpload true. That second pass
                // re-reads both fields, shows the dialog again and reaches the upload branch.
                mPresenter.getToken(true);
            }else{
                List<UploadBean> list = new ArrayList<>();
                // One bean per selected image, each built from the compressed path. Type and
                // position are the same for every bean.
                for(int i=0;i<selectedList.size();i++){
                    LocalMedia media = selectedList.get(i);
                    UploadBean bean = new UploadBean();
                    bean.setType(2);
                    bean.setPath(media.getCompressPath());
                    bean.setPostion(0);
                    list.add(bean);
                }

                QiniuUpload.getQiniuUpload().UploadFiles(list, mUpToken.getToken(), mUpToken.getPrefix(), new UploadResultListener() {
                    @Override
                    public void uploadPre(double per) {

                    }

                    @Override
                    public void uploadSuccess(List<UploadBean> mUploadList) {
                        Log.i("stu_register","uploadSuccess");
                        // This local StringBuilder hides the dialog field inside this method only.
                        // It joins URLs with commas but no trailing comma, so the URLs a, b, c
                        // become "a,b,c".
                        StringBuilder builder = new StringBuilder();
                        for(int i=0;i<mUploadList.size();i++){
                            if(i==mUploadList.size()-1){
                                builder.append(mUploadList.get(i).getUrl());
                            }else{
                                builder.append(mUploadList.get(i).getUrl());
                                builder.append(",");
                            }
                        }
                        mPresenter.doPublish(username,upTitle,upContent,builder.toString());
                    }

                    @Override
                    public void uplaodError() {
                        // Here builder is the loading dialog field again.
                        builder.dismiss();
                        showToast("上传图片出错");
                    }
                });
            }
        }else{
            mPresenter.doPublish(username,upTitle,upContent,"");
        }
    }

    @Override
    public void publishSuccess(String msg) {
        builder.dismiss();
        showToast(msg);
        // Posts an EduClassRefresh event on the bus before closing the screen.
        BusFactory.getBus().post(new Event.EduClassRefresh());
        finish();
    }

    @Override
    public void publishError(String msg) {
        builder.dismiss();
        showToast(msg);
    }

    @Override
    public void getTokenSuccess(UpTokenBean data, boolean isUpload) {
        mUpToken = data;
        if(isUpload){
            checkData();
        }
    }

    @Override
    public void getTokenError(boolean isUpload) {
        // Only a submit-time failure is reported; the failure from the prefetch in init is
        // ignored.
        if(isUpload){
            builder.dismiss();
            showToast("上传失败！");
        }
    }

    @OnClick({R.id.cancel_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.commit_btn:
                checkData();
                break;
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Opens the gallery with the current selection preselected. Up to 9 images can be picked,
        // with compression on, and the result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .maxSelectNum(9)// 最大图片选择数量
                .selectionMode(2)// 多选
                .isCamera(true)// 是否显示拍照按钮
                .previewImage(true)// 是否可预览图片
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)//是否压缩
                .selectionMedia(selectedList)// 传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_REQUEST);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

        // Drops every selected image whose compressed path equals the grid item at position. The
        // comparison reads the grid data before removeItem, so the grid item is removed only
        // afterwards, keeping both lists in step.
        for(int i=0;i<selectedList.size();i++){
            if(selectedList.get(i).getCompressPath().equals(NinePhotoLayout.getData().get(position))){
                selectedList.remove(i);
            }
        }
        NinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a full-screen viewer on the tapped image, using the grid's current paths.
        MNImageBrowser.showImageBrowser(this, view, position, models);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST:
                // The selection is replaced only by a non-empty result, so an empty result keeps
                // the previous images.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if(result!=null&&result.size()>0){
                    selectedList.clear();
                    selectedList.addAll(result);
                }
                // The grid is always rebuilt from selectedList's compressed paths, which the
                // delete handler relies on for matching.
                ArrayList<String> list = new ArrayList<>();
                for(int i=0;i<selectedList.size();i++){
                    list.add(selectedList.get(i).getCompressPath());
                }
                NinePhotoLayout.setData(list);
                break;
        }
    }
}
