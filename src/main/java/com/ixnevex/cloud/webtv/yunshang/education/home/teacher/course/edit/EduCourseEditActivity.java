/*
 * Lets a teacher create a new course or edit an existing one, chosen by the "isCreate" intent
 * extra, from a title, an introduction and a single cover image. A presenter supplies an upload
 * token, which is fetched once at start and again on demand. checkData validates the form, uploads
 * any newly picked cover through QiniuUpload using that token, and then asks the presenter to
 * create or edit the course with the resulting URL. The presenter answers through the
 * EduCourseEditView callbacks: getTokenSuccess can re-enter checkData, and doSuccess posts a
 * refresh event and closes the screen. The picked image lives in selectedList, while the photo
 * grid shows its paths.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.edit;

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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;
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

/**
 * 创建课程和编辑课程
 */
@Route(value = "edu_course_edit")
public class EduCourseEditActivity extends NewBaseActivity implements EduCourseEditContract.EduCourseEditView, BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.course_title)
    EditText courseTitle;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.NinePhotoLayout)
    BGASortableNinePhotoLayout NinePhotoLayout;
    private EduCourseEditPresenter mPresenter;

    /**
     * True for a new course; false means mBean, read from the "bean" extra, holds the course being
     * edited.
     */
    private boolean isCreate;
    private String username;
    /**
     * Original course in edit mode, used both to prefill the form and to detect an unchanged
     * submission; stays null on create.
     */
    private EduCourseListBean mBean;
    /**
     * Loading dialog shown for the whole submit; it is dismissed on each validation failure,
     * upload error, submit-time token error and presenter answer.
     */
    private LoadingDialog.Builder builder;

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        mPresenter = new EduCourseEditPresenter(this);
        // A missing extra defaults to create mode.
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        username = (String) AppContext.getApp().getConValue("userName");
        builder = new LoadingDialog.Builder(this);
        builder.setTitle("提交中...");
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);
        NinePhotoLayout.setDelegate(this);
        if (isCreate) {//新建课程
            title.setText("新建课程");
        } else {//编辑课程
            title.setText("编辑课程");
            mBean = (EduCourseListBean) getIntent().getSerializableExtra("bean");
            courseTitle.setText(mBean.getTitle());
            // Places the cursor after the existing text.
            courseTitle.setSelection(mBean.getTitle().length());
            content.setText(mBean.getInfo());
            content.setSelection(mBean.getInfo().length());
            // The existing cover URL becomes the grid's only item while selectedList stays empty,
            // which checkData reads as "cover unchanged".
            ArrayList<String> list = new ArrayList<>();
            list.add(mBean.getCover());
            NinePhotoLayout.setData(list);
        }
        // Prefetches the upload token with isUpload false, so success only stores it and failure
        // stays silent; a later submit fetches again if it is still missing.
        mPresenter.getToken(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_course_edit;
    }

    @Override
    protected void setListener() {
        courseTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher sets the button from its own field only, so the field edited last
                // decides: with an empty title, typing in the introduction re-enables the button,
                // and checkData still rejects the empty title.
                if (StringUtils.isEmpty(s.toString())) {
                    commitBtn.setEnabled(false);
                } else {
                    commitBtn.setEnabled(true);
                }
            }
        });
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    commitBtn.setEnabled(false);
                } else {
                    commitBtn.setEnabled(true);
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
                checkData();
                break;
        }
    }

    /**
     * Cached upload token; null until a getToken call succeeds.
     */
    private UpTokenBean mUpToken;
    /**
     * Title and introduction are kept in fields because the upload callback reads them after
     * checkData has returned.
     */
    private String upTitle;
    private String upInfo;
    /**
     * May run twice per submit: when no token is cached it requests one with isUpload true and
     * returns, and getTokenSuccess calls back in to finish the job.
     */
    private void checkData(){//检查数据
        builder.show();
        if (isCreate){//创建
            upTitle = courseTitle.getText().toString();
            if (StringUtils.isEmpty(upTitle)){
                builder.dismiss();
                showToast("请填写课程标题！");
                return;
            }
            upInfo = content.getText().toString();
            if (StringUtils.isEmpty(upInfo)){
                builder.dismiss();
                showToast("请填写课程介绍！");
                return;
            }
            // Create needs a newly picked image; the grid alone does not count.
            if (selectedList == null || selectedList.size() < 1) {
                builder.dismiss();
                showToast("请上传封面图！");
                return;
            }

            // The dialog stays open while the token is fetched; getTokenError dismisses it if the
            // fetch fails.
            if (mUpToken == null) {
                mPresenter.getToken(true);
                return;
            }
            List<UploadBean> uploadBeans = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                LocalMedia localMedia = selectedList.get(i);
                UploadBean uploadBean = new UploadBean();
                uploadBean.setType(2);
                uploadBean.setPath(localMedia.getCompressPath());
                uploadBean.setPostion(0);
                uploadBeans.add(uploadBean);
            }
            // Uploads the compressed files under the token's prefix, and the outcome arrives later
            // through the listener.
            QiniuUpload.getQiniuUpload().UploadFiles(uploadBeans, mUpToken.getToken(), mUpToken.getPrefix(), new UploadResultListener() {
                @Override
                public void uploadPre(double percent) {
                }

                @Override
                public void uploadSuccess(List<UploadBean> uploadBeans) {
                    Log.i("stu_register", "uploadSuccess");
                    // This local StringBuilder shadows the dialog field named builder, so the
                    // dialog stays up until doSuccess or doError. URLs are joined with commas: two
                    // files a and b give "a,b", and a single file gives just its URL.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < uploadBeans.size(); i++) {
                        if (i == uploadBeans.size() - 1) {
                            builder.append(uploadBeans.get(i).getUrl());
                        } else {
                            builder.append(uploadBeans.get(i).getUrl());
                            builder.append(",");
                        }
                    }
                    mPresenter.createCourse(username,upTitle,upInfo,builder.toString());
                }

                @Override
                public void uplaodError() {
                    // Here builder is the dialog field again, since the local StringBuilder exists
                    // only inside uploadSuccess.
                    builder.dismiss();
                    showToast("上传图片出错");
                }
            });
        }else {//编辑
            upTitle = courseTitle.getText().toString();
            upInfo = content.getText().toString();
            // An empty grid means the cover was deleted, which is rejected as on create.
            if (NinePhotoLayout.getData().isEmpty()) {
                builder.dismiss();
                showToast("请上传封面图！");
                return;
            }
            // The first grid path is the current cover: the original URL when nothing new was
            // picked, or the compressed local path of a new pick.
            String upCover = NinePhotoLayout.getData().get(0);
            if (StringUtils.isEmpty(upTitle)){
                builder.dismiss();
                showToast("请填写课程标题！");
                return;
            }
            if (StringUtils.isEmpty(upInfo)){
                builder.dismiss();
                showToast("请填写课程介绍！");
                return;
            }
            // If all three match the original, nothing changed, so nothing is submitted.
            if (upTitle.equals(mBean.getTitle())&&
                    upInfo.equals(mBean.getInfo())&&
                    upCover.equals(mBean.getCover())){
                builder.dismiss();
                showToast("内容尚未做任何修改！");
                return;
            }
            // No new image, so the course is resubmitted with its stored cover URL and the token
            // and upload steps are skipped; the dialog closes on the presenter's answer.
            if (selectedList == null || selectedList.size() < 1) {
                mPresenter.editCourse(username,upTitle,upInfo,mBean.getCover(),mBean.getId());
                return;
            }

            if (mUpToken == null) {
                mPresenter.getToken(true);
                return;
            }
            List<UploadBean> uploadBeans = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                LocalMedia localMedia = selectedList.get(i);
                UploadBean uploadBean = new UploadBean();
                uploadBean.setType(2);
                uploadBean.setPath(localMedia.getCompressPath());
                uploadBean.setPostion(0);
                uploadBeans.add(uploadBean);
            }
            QiniuUpload.getQiniuUpload().UploadFiles(uploadBeans, mUpToken.getToken(), mUpToken.getPrefix(), new UploadResultListener() {
                @Override
                public void uploadPre(double percent) {

                }

                @Override
                public void uploadSuccess(List<UploadBean> uploadBeans) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < uploadBeans.size(); i++) {
                        if (i == uploadBeans.size() - 1) {
                            builder.append(uploadBeans.get(i).getUrl());
                        } else {
                            builder.append(uploadBeans.get(i).getUrl());
                            builder.append(",");
                        }
                    }
                    // The uploaded URL replaces the old cover, while the course id still comes
                    // from mBean.
                    mPresenter.editCourse(username,upTitle,upInfo,builder.toString(),mBean.getId());
                }

                @Override
                public void uplaodError() {
                    builder.dismiss();
                    showToast("上传图片出错");
                }
            });
        }
    }

    @Override
    public void doSuccess(String msg) {//提交成功
        builder.dismiss();
        showToast(msg);
        //通知刷新页面
        BusFactory.getBus().post(new Event.EduCourseTeacherRefresh());
        finish();
    }

    @Override
    public void doError(String msg) {//提交失败
        // Keeps the screen open with the entered data so the teacher can submit again.
        builder.dismiss();
        showToast(msg);
    }

    @Override
    public void getTokenSuccess(UpTokenBean bean,boolean isUpload) {//获取token成功
        mUpToken = bean;
        // Only a submit-triggered fetch resumes checkData; the prefetch from init just stores the
        // token.
        if (isUpload){
            checkData();
        }
    }

    @Override
    public void getTokenError(boolean isUpload) {//获取token失败
        // A failed silent prefetch shows nothing, and mUpToken stays null so the next submit tries
        // again.
        if (isUpload){
            builder.dismiss();
            showToast("上传失败！");
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // Opens the gallery, with camera, for a single compressed image and preselects the current
        // pick; the result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .previewImage(true)
                .isZoomAnim(true)
                .compress(true)
                .selectionMedia(selectedList)
                .minimumCompressSize(100)
                .forResult(CHOOSE_REQUEST);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Drops picked media whose compressed path equals grid item i; the grid is read before
        // removeItem so index i still points at the image being deleted.
        for (int j = 0; j < selectedList.size(); j++) {
            String compressPath = selectedList.get(j).getCompressPath();
            if (compressPath.equals(NinePhotoLayout.getData().get(i))) {
                selectedList.remove(j);
            }
        }
        NinePhotoLayout.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Opens a full-screen browser over all grid paths, starting at the tapped one.
        MNImageBrowser.showImageBrowser(EduCourseEditActivity.this, view, i, arrayList);
    }

    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    public static final int CHOOSE_REQUEST = 200;
    /**
     * Media chosen in the picker; empty until a pick, which checkData treats as no new cover.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST:
                // A cancelled pick leaves the selection and grid as they were.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // 图片选择结果回调
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                if (localMediaList != null && localMediaList.size() > 0) {
                    // A non-empty result replaces the previous pick rather than adding to it.
                    selectedList.clear();
                    selectedList.addAll(localMediaList);
                }
                // The grid is rebuilt from compressed paths, which in edit mode replaces the
                // original cover URL.
                ArrayList<String> images = new ArrayList<>();
                for (int j = 0; j < selectedList.size(); j++) {
                    String compressPath = selectedList.get(j).getCompressPath();
                    images.add(compressPath);
                }
                NinePhotoLayout.setData(images);
                // Enabled even if a text field is empty; checkData still validates on submit.
                commitBtn.setEnabled(true);
                break;
        }
    }
}
