/*
 * Runs the teacher registration form: the user picks an avatar, enters a name, chooses a school,
 * grade and subject, then submits. Choices come back by three routes. Activity results carry the
 * image picker and school chooser picks. Presenter callbacks fill the grade and subject lists and
 * open popups. Event-bus messages carry the popup selection. Submitting validates the form and
 * makes sure an upload token is held, fetching one and re-entering the check if not. It then
 * uploads the avatar and sends the registration with the uploaded URL. The activity registers on
 * the bus in init and unregisters in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.teacher;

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
import com.luck.picture.lib.config.PictureConfig;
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

/**
 * The router opens this screen under the "edu_register_teacher" path.
 */
@Route(value = "edu_register_teacher")
public class EduRegisterTeacherActivity extends NewBaseActivity implements EduRegisterTeacherContract.EduRegisterTeacherView {

    @BindView(R.id.add_head_btn)
    ImageView addHeadBtn;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.school_choose_btn)
    TextView schoolChooseBtn;
    @BindView(R.id.subject_choose_btn)
    TextView subjectChooseBtn;
    @BindView(R.id.grade_choose_btn)
    TextView gradeChooseBtn;


    /**
     * Request code for the school chooser; onActivityResult switches on it to read the chosen
     * school.
     */
    public static final int RESULT_REQUEST = 202;
    /**
     * Request code for the image picker; its result replaces the selected avatar.
     */
    public static final int CHOOSE_REQUEST = 200;

    /**
     * Holds the picked avatar. It is also handed back to the picker so the picker opens with the
     * current choice, and checkData uploads from it.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private String username;
    private EduRegisterTeacherPresenter mPresenter;

    /**
     * -1 means no school chosen; checkData needs both schoolId set and the label non-empty before
     * it submits.
     */
    private int schoolPosition = -1;
    private int schoolId = -1;

    /**
     * Indices into subList and gradeList. They serve as each popup's preselected row and, for
     * grade, as the source of the name sent on registration; they start at 0 and reset to 0.
     */
    private int subPostion = 0;
    private int gradePosition = 0;
    /**
     * Stays -1 until a subject is picked from the popup; checkData refuses to submit while it is
     * -1.
     */
    private int subjectId = -1;

    /**
     * Upload token; null until getTokenSuccess stores one, and checkData fetches it first when it
     * is still null.
     */
    private UpTokenBean mUpToken;

    /**
     * Filled by setGrade and setSubList and indexed by the popup positions; the event handler and
     * the registration call both read from these copies.
     */
    private List<EduClassListBean.EduClass> gradeList = new ArrayList<>();
    private List<EduClassListBean.EduClass> subList = new ArrayList<>();

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_register_teacher;
    }

    @Override
    protected void init() {
        // Registration must happen before any popup posts a selection, or teacherChooseMessage
        // would not receive it.
        BusFactory.getBus().register(this);
        username = getIntent().getStringExtra("userName");
        mPresenter = new EduRegisterTeacherPresenter(this);
        // Prefetches the token with isUpload false, so a success is only stored and a failure
        // stays silent.
        mPresenter.getToken(false);

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.back_btn, R.id.add_head_btn, R.id.school_choose_btn, R.id.subject_choose_btn, R.id.grade_choose_btn, R.id.reset_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears every choice and the avatar, but keeps the held token and the fetched grade
            // and subject lists.
            case R.id.reset_btn:
                schoolPosition = -1;//初始化选择的学校位置
                schoolId = -1;//初始化学校ID

                schoolChooseBtn.setText("");
                gradeChooseBtn.setText("");
                subjectChooseBtn.setText("");
                nameEdt.setText("");
                selectedList.clear();

                subPostion = 0;
                gradePosition = 0;
                subjectId = -1;

                addHeadBtn.setImageResource(R.drawable.edu_register_add_headicon);


                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_head_btn:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .previewImage(true)
                        .isZoomAnim(true)
                        .compress(true)
                        .selectionMedia(selectedList)
                        .minimumCompressSize(100)
                        .forResult(CHOOSE_REQUEST);
                break;
            case R.id.commit_btn:
                checkData();
                break;
            case R.id.school_choose_btn:
                // Passes the current position so the chooser can show the previous pick; the
                // result arrives in onActivityResult under RESULT_REQUEST.
                Router.build("edu_school_choose").with("position", schoolPosition).requestCode(RESULT_REQUEST).go(this);
                break;

            case R.id.grade_choose_btn:
                // Grades are fetched per school, so a school must be chosen first; the subject
                // list needs no school.
                if (StringUtils.isNotEmpty(schoolChooseBtn.getText().toString()) && schoolId != -1) {
                    mPresenter.getGradeList(schoolId);
                } else {
                    showToast("请先选择您所在学校！");
                }
                break;

            case R.id.subject_choose_btn:
                mPresenter.getSubList();
                break;
        }
    }

    /**
     * Checks the fields in display order and stops at the first gap with a toast. Every early
     * return dismisses the loading indicator shown at the start.
     */
    private void checkData() {
        showLoading("提交中");

        if (StringUtils.isEmpty(nameEdt.getText().toString())) {
            showToast("请填写姓名！");
            dismissLoading();
            return;
        }
        // Both the label and schoolId are required.
        if (StringUtils.isEmpty(schoolChooseBtn.getText().toString()) || schoolId == -1) {
            showToast("请选择所在学校！");
            dismissLoading();
            return;
        }

        if (StringUtils.isEmpty(gradeChooseBtn.getText().toString())) {
            showToast("请选择所在年级");
            dismissLoading();
            return;
        }

        // Grade only needs its label, while subject also needs subjectId to be set.
        if (StringUtils.isEmpty(subjectChooseBtn.getText().toString()) || subjectId == -1) {
            showToast("请选择教学科目");
            dismissLoading();
            return;
        }

        if (selectedList == null || selectedList.size() < 1) {
            showToast("请上传头像！");
            dismissLoading();
            return;
        }

        // Without a token, submission pauses. getToken(true) leads either to getTokenSuccess,
        // which stores the token and calls checkData again, or to getTokenError, which hides the
        // loading indicator.
        if (mUpToken == null) {
            mPresenter.getToken(true);
        } else {
            //获取到的token不为空，可以开始上传
            List<UploadBean> pathlist = new ArrayList<>();
            // Uploads the compressed path produced by the picker's compression. The picker limits
            // the selection to one image, so the list normally holds a single entry.
            for (int n = 0; n < selectedList.size(); n++) {
                LocalMedia media = selectedList.get(n);
                UploadBean uploadBean = new UploadBean();
                uploadBean.setType(2);
                uploadBean.setPath(media.getCompressPath());
                uploadBean.setPostion(0);
                pathlist.add(uploadBean);
            }
            QiniuUpload.getQiniuUpload().UploadFiles(pathlist, mUpToken.getToken(), mUpToken.getPrefix(), new UploadResultListener() {
                @Override
                public void uploadPre(double percent) {
                }

                @Override
                public void uplaodError() {
                    // An upload failure ends the submission here; the held token is kept for the
                    // next attempt.
                    dismissLoading();
                    showToast("上传图片出错");
                }

                @Override
                public void uploadSuccess(List<UploadBean> beanList) {
                    Log.i("stu_register", "uploadSuccess");
                    // Joins the uploaded URLs with commas: for example ["u1","u2"] becomes
                    // "u1,u2", and a single upload gives just its URL.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < beanList.size(); i++) {
                        if (i == beanList.size() - 1) {
                            sb.append(beanList.get(i).getUrl());
                        } else {
                            sb.append(beanList.get(i).getUrl()).append(",");
                        }
                    }
                    // The grade is sent by name, read from gradeList at gradePosition, while
                    // school and subject are sent by id.
                    mPresenter.doRegister(username, nameEdt.getText().toString(), sb.toString(), schoolId, subjectId, gradeList.get(gradePosition).getName());
                }
            });
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code are ignored.
        switch (requestCode) {
            case CHOOSE_REQUEST: {
                List<LocalMedia> ls = PictureSelector.obtainMultipleResult(data);
                // A cancelled or empty pick leaves the previous avatar selected.
                if (ls != null && ls.size() > 0) {
                    selectedList.clear();
                    selectedList.addAll(ls);
                    // Shows the chosen compressed image, cropped to a circle, on the add button.
                    Glide.with(EduRegisterTeacherActivity.this).load(selectedList.get(0).getCompressPath()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).circleCrop()).into(addHeadBtn);
                }
                break;
            }
            case RESULT_REQUEST:
                if (data != null && data.getExtras() != null) {
                    // A missing "position" falls back to -1, the same value as no selection.
                    schoolPosition = data.getExtras().getInt("position", -1);
                    EduSchoolListBean bean = (EduSchoolListBean) data.getExtras().getSerializable("bean");
                    // A null bean only clears the label.
                    if (bean != null) {
                        schoolChooseBtn.setText(bean.getName());
                        schoolId = bean.getId();
                    } else {
                        schoolChooseBtn.setText("");
                    }
                }
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the bus registration made in init.
        BusFactory.getBus().unregister(this);
    }


    @Override
    public void setGrade(List<EduClassListBean.EduClass> gradeList) {
        this.gradeList.clear();
        this.gradeList.addAll(gradeList);
        // The last argument 0 marks this popup as the grade picker; teacherChooseMessage uses the
        // event type to tell grade from subject.
        EduRegisterTeacherPopup popup = new EduRegisterTeacherPopup(this, this.gradeList, gradePosition, 0);
        // The popup does not close on touches outside it, so the user has to choose inside it.
        popup.setDismissWhenTouchOuside(false);
        popup.showPopupWindow();
    }

    @Override
    public void setSubList(List<EduClassListBean.EduClass> subList) {

        this.subList.clear();
        this.subList.addAll(subList);
        // Type 1 marks the subject picker.
        EduRegisterTeacherPopup popup = new EduRegisterTeacherPopup(this, this.subList, subPostion, 1);
        popup.setDismissWhenTouchOuside(false);
        popup.showPopupWindow();

    }

    @Override
    public void setSubError(String msg) {
        showToast(msg);
    }

    @Override
    public void setGradeError(String msg) {
        showToast(msg);
    }

    @Override
    public void getTokenSuccess(UpTokenBean response, boolean isUpload) {
        this.mUpToken = response;
        // When the token was fetched for a waiting submission, checkData runs again and now
        // reaches the upload branch.
        if (isUpload) {
            checkData();
        }
    }

    /**
     * Delivered on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void teacherChooseMessage(Event.EduTeacherChoose event) {
        if (event != null) {
            // Type 0 updates the grade. Any other type is treated as a subject, which also sets
            // subjectId. Positions index the lists the popups were built from.
            if (event.getType() == 0) {
                gradePosition = event.getPosition();
                gradeChooseBtn.setText(gradeList.get(gradePosition).getName());
            } else {
                subPostion = event.getPosition();
                subjectChooseBtn.setText(subList.get(subPostion).getName());
                subjectId = subList.get(subPostion).getId();
            }
        }
    }

    @Override
    public void getTokenError(boolean isUpload) {
        // Only a failure during submission is reported; a failed prefetch from init is ignored,
        // and the next submit tries again.
        if (isUpload) {
            dismissLoading();
            showToast("上传失败！");
        }
    }

    @Override
    public void registerSuccess(String msg) {
        showToast(msg);
        dismissLoading();
        // RESULT_OK tells the calling screen that the registration was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void registerError(String msg) {
        showToast(msg);
        dismissLoading();
    }
}
