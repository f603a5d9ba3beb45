/*
 * Shows a teacher's profile from the EduUserInfoBean passed in the "bean" intent extra and routes
 * to the teacher's course, question and class pages. init fills the views once from the bean, and
 * the role decides both the position label and whether the class entry is visible. The isMaster
 * flag it sets is read later when that entry is clicked. Clicks reach onViewClicked through the
 * annotation binding, so setListener stays empty.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.center;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.EduUserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;

@Route("edu_center_teacher")
public class EduTeacherCenterActivity extends NewBaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.class_post)
    TextView classPost;
    @BindView(R.id.head_icon)
    RoundedImageView headIcon;
    @BindView(R.id.my_class)
    TextView myClass;
    /**
     * True only for role MASTER; forwarded to the edu_class route.
     */
    private boolean isMaster = false;


    @Override
    protected int getContentView() {
        return R.layout.activity_edu_teacher_center;
    }

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        EduUserInfoBean bean = (EduUserInfoBean) getIntent().getSerializableExtra("bean");

        name.setText(bean.getName());

        // Any other role leaves the position text and myClass visibility as the layout defines
        // them, with isMaster false.
        switch (bean.getRole()) {
            case "TEACHER":
                position.setText("\u6559\u5e08");
                isMaster = false;
                myClass.setVisibility(View.INVISIBLE);
                break;

            case "MASTER":
                isMaster = true;
                position.setText("\u73ed\u4e3b\u4efb");
                myClass.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        school.setText(bean.getSchool().getName());
        // Joins grade and subject with a middle dot and appends a fixed suffix, so grade "G" and
        // subject "S" give "G·S" followed by that suffix.
        classPost.setText(bean.getGrade() + "\u00b7" + bean.getSubject() + "\u6559\u5e08");

        // The default head image covers both loading and a failed load.
        Glide.with(this).load(bean.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                .into(headIcon);
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.edit_enter_btn, R.id.my_course, R.id.my_question, R.id.my_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // No action is bound to this button.
            case R.id.edit_enter_btn:
                break;

            case R.id.my_course:
                RouterManager.router("edu_course_teacher", this);
                break;

            case R.id.my_question:
                RouterManager.router("edu_question_teacher", this);
                break;

            case R.id.my_class:
                Router.build("edu_class").with("isMaster", isMaster).go(this);
                break;

            default:
                break;
        }
    }

}
