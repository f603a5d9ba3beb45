/*
 * Collects a student's name, school, class and head photo, validates them, uploads the photo and
 * then asks the presenter to register the student. The school comes back from a routed chooser
 * screen through onActivityResult, and the photo comes from the picture selector the same way. The
 * class comes from EduClassChoosePopup through an event bus message handled by classChooseMessage.
 * schoolId, gPosition and cPosition are shared across these paths and must match mClassBeanList,
 * so changing school or pressing reset clears the class choice. A submit may pause to fetch an
 * upload token, and getTokenSuccess then resumes checkData.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.student;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.EduClassListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.EduSchoolListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(value = "edu_register_student")
public class EduRegisterStudentActivity extends NewBaseActivity implements EduRegisterStudentContract.EduRegisterStudentView {


    /**
     * Request code for the picture selector result handled in onActivityResult.
     */
    public static final int CHOOSE_REQUEST = 200;
    /**
     * Request code for the school chooser route, also handled in onActivityResult.
     */
    public static final int RESULT_REQUEST = 202;

    /**
     * Photos picked for the head image. The list is passed back to the selector so the current
     * pick shows as selected, and its compressed paths are what gets uploaded.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();

    @BindView(R.id.add_head_btn)
    ImageView addHeadBtn;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.school_choose_btn)
    TextView schoolChooseBtn;
    @BindView(R.id.class_choose_btn)
    TextView classChooseBtn;

    /**
     * Both are -1 until a school is chosen. schoolPosition is handed to the chooser as its
     * position extra and replaced by the value it returns.
     */
    private int schoolPosition = -1;
    private int schoolId =-1;
    /**
     * Grade and class indexes into mClassBeanList. They start at 0, so the first popup opens on
     * the first grade and the first class.
     */
    private int gPosition = 0;
    private int cPosition = 0;

    /**
     * Read from the userName extra and sent to doRegister as its mobile parameter.
     */
    private String username;
    private EduRegisterStudentPresenter mPresenter;
    /**
     * Null until a token request succeeds; checkData fetches a token first when this is missing.
     */
    private UpTokenBean mUpToken;
    /**
     * The latest class list from the presenter. The indexes from the popup and from the event
     * point into this list.
     */
    private List<EduClassListBean> mClassBeanList = new ArrayList<>();


    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so the popup's class-choice event reaches
        // classChooseMessage while the screen exists.
        BusFactory.getBus().register(this);
        mPresenter = new EduRegisterStudentPresenter(this);

        username = getIntent().getStringExtra("userName");
        // Fetches a token ahead of time with isCommit false, so a success only stores it and a
        // failure stays silent.
        mPresenter.getToken(false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_register_student;
    }

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @OnClick({R.id.add_head_btn, R.id.back_btn, R.id.school_choose_btn, R.id.class_choose_btn, R.id.reset_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_head_btn:
                // Opens the gallery for one image, cropped square and compressed, with the camera
                // allowed. The result arrives under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4).maxSelectNum(1)
                        .enableCrop(true).withAspectRatio(1, 1)
                        .selectionMode(1)
                        .isCamera(true).previewImage(true)
                        .isZoomAnim(true).compress(true)
                        .selectionMedia(selectedList)
                        .minimumCompressSize(100)
                        .forResult(CHOOSE_REQUEST);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.school_choose_btn:
                Router.build("edu_school_choose")
                        .with("position", schoolPosition)
                        .requestCode(RESULT_REQUEST)
                        .go(this);
                break;
            case R.id.class_choose_btn:
                // Classes depend on the school, so the list is fetched only when a school name and
                // id are both set. The popup opens when setClassList receives the result.
                if(StringUtils.isNotEmpty(schoolChooseBtn.getText().toString()) && schoolId!=-1){
                    mPresenter.getClassList(schoolId);
                }else{
                    showToast("请先选择您就读的学校！");
                }
                break;
            case R.id.reset_btn:
                // Puts every field back to its starting value, including the 0 grade and class
                // indexes, so no old class choice outlives the cleared list.
                schoolPosition = -1;
                schoolId = -1;
                schoolChooseBtn.setText("");
                classChooseBtn.setText("");
                nameEdt.setText("");
                selectedList.clear();
                mClassBeanList.clear();
                gPosition = 0;
                cPosition = 0;
                addHeadBtn.setImageResource(R.drawable.edu_register_add_headicon);
                break;
            case R.id.commit_btn:
                checkData();
                break;
        }
    }

    /**
     * Validates the form in order and stops at the first gap with a toast, then uploads the photo
     * and registers. One tap can run this twice: with no token it requests one with isCommit true
     * and returns while the loading dialog is still shown, and getTokenSuccess then calls it
     * again.
     */
    private void checkData() {
        showLoading("提交中");
        if(StringUtils.isEmpty(nameEdt.getText().toString())){
            showToast("请填写姓名！");
            dismissLoading();
            return;
        }
        if(StringUtils.isEmpty(schoolChooseBtn.getText().toString()) || schoolId == -1){
            showToast("请选择所在学校！");
            dismissLoading();
            return;
        }
        if(StringUtils.isEmpty(classChooseBtn.getText().toString())){
            showToast("请选择所在班级");
            dismissLoading();
            return;
        }
        if(selectedList==null || selectedList.size() < 1){
            showToast("请上传头像！");
            dismissLoading();
            return;
        }
        if(mUpToken==null){
            mPresenter.getToken(true);
            return;
        }
        // Each picked photo becomes one upload entry built from its compressed path. With
        // maxSelectNum(1) there is a single entry.
        List<UploadBean> data = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            LocalMedia bean = selectedList.get(i);
            UploadBean uploadBean = new UploadBean();
            uploadBean.setType(2);
            uploadBean.setPath(bean.getCompressPath());
            uploadBean.setPostion(0);
            data.add(uploadBean);
        }
        QiniuUpload.getQiniuUpload().UploadFiles(data, mUpToken.getToken(), mUpToken.getPrefix(), new UploadResultListener() {
            @Override
            public void uploadPre(double percent) {

            }

            @Override
            public void uploadSuccess(List<UploadBean> uploadFileList) {
                Log.i("stu_register","uploadSuccess");
                // Joins the uploaded URLs with commas and no trailing comma; for example, URLs a
                // and b give a,b.
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < uploadFileList.size(); i++) {
                    if(i==uploadFileList.size()-1){
                        s.append(uploadFileList.get(i).getUrl());
                    }else{
                        s.append(uploadFileList.get(i).getUrl());
                        s.append(",");
                    }
                }

                // The class id is looked up from the stored indexes, so mClassBeanList, gPosition
                // and cPosition must still match the choice shown on the class button.
                mPresenter.doRegister(username,
                        nameEdt.getText().toString(),
                        schoolId,
                        mClassBeanList.get(gPosition).getClassDetail().get(cPosition).getId(),
                        s.toString());
            }

            @Override
            public void uplaodError() {
                // Hides the loading dialog started in checkData, because no register call follows.
                dismissLoading();
                showToast("上传图片出错");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> images;
        switch (requestCode) {
            // Replaces the head photo with the first picked image, drawn as a circle. An empty or
            // missing result keeps the earlier pick.
            case CHOOSE_REQUEST:
                images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    selectedList.clear();
                    selectedList.addAll(images);
                    Glide.with(this).load(selectedList.get(0).getCompressPath()).apply(new RequestOptions()
                            .placeholder(R.drawable.comment_head_default)
                            .placeholder(R.drawable.comment_head_default)
                            .circleCrop())
                            .into(addHeadBtn);
                }
                break;
            // A result without data or extras changes nothing.
            case RESULT_REQUEST:
                if (data != null) {
                    if(data.getExtras()!=null){
                        schoolPosition = data.getExtras().getInt("position", -1);
                        EduSchoolListBean bean = (EduSchoolListBean) data.getExtras().getSerializable("bean");
                        if(bean!=null){
                            // A different school makes the stored class list and indexes stale, so
                            // they are reset. Picking the same school again keeps the class
                            // choice.
                            if(bean.getId() != schoolId){
                                classChooseBtn.setText("");
                                mClassBeanList.clear();
                                gPosition = 0;
                                cPosition = 0;
                            }
                            schoolChooseBtn.setText(bean.getName());
                            schoolId = bean.getId();
                        }else {
                            schoolChooseBtn.setText("");
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setClassList(List<EduClassListBean> dataList) {
        mClassBeanList.clear();
        mClassBeanList.addAll(dataList);
        EduClassChoosePopup popup = new EduClassChoosePopup(this, mClassBeanList, gPosition, cPosition);
        // Outside taps do not close the popup; it closes through its own cancel or commit buttons.
        popup.setDismissWhenTouchOuside(false);
        popup.showPopupWindow();
    }

    @Override
    public void setError(String error) {
        showToast(error);
    }

    @Override
    public void registerSuccess(String s) {
        showToast(s);
        dismissLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void registerError(String error) {
        dismissLoading();
        showToast(error);
    }

    @Override
    public void getTokenSuccess(UpTokenBean bean, boolean isCommit) {
        mUpToken = bean;
        if(isCommit){
            checkData();
        }
    }

    @Override
    public void getTokenError(boolean isCommit) {
        if(isCommit){
            dismissLoading();
            showToast("上传失败！");
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void classChooseMessage(Event.EduClassChoose event) {
        if (event != null) {
            gPosition = event.getgPosition();
            cPosition = event.getcPosition();
            classChooseBtn.setText(mClassBeanList.get(gPosition).getGrade()+mClassBeanList.get(gPosition).getClassDetail().get(cPosition).getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }
}
