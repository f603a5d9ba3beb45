/*
 * Shows a student's profile card and a menu of learning sections, reachable under the route
 * "edu_center_stu". init reads an EduUserInfoBean from the launching intent to fill in the name,
 * the school and grade, and the avatar. onViewClicked maps each menu entry's id to a router path
 * or a toast.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.center;

import android.annotation.SuppressLint;
import android.content.Intent;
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

@Route("edu_center_stu")
public class EduStudentCenterActivity extends NewBaseActivity {

  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.school_class)
  TextView schoolClass;
  @BindView(R.id.head_icon)
  RoundedImageView headIcon;

  @Override
  protected void setImmersionBar(ImmersionBar mImmersionBar) {
    mImmersionBar.statusBarColor(R.color.white)
        .statusBarDarkFont(true)
        .fitsSystemWindows(true)
        .init();
  }

  /**
   * Writes to the bound name, schoolClass and headIcon fields, so the view binding must already
   * have run.
   */
  @SuppressLint("SetTextI18n")
  @Override
  protected void init() {
    Intent intent = getIntent();
    // The caller must put a Serializable EduUserInfoBean under "bean", with non-null school and
    // class detail, since each is dereferenced with no check.
    EduUserInfoBean bean = (EduUserInfoBean) intent.getSerializableExtra("bean");
    name.setText(bean.getName());
    // Joins school name and grade with a middle dot: school "No.1" and grade "3" show as "No.1·3".
    schoolClass.setText(bean.getSchool().getName() + "·" + bean.getClassDetail().getGrade());
    // The default head image covers both the load in progress and a failed load of the logo.
    Glide.with(this).load(bean.getLogo())
        .apply(new RequestOptions()
        .placeholder(R.drawable.comment_head_default)
        .error(R.drawable.comment_head_default)).into(headIcon);
  }

  @Override
  protected void setListener() {

  }

  @Override
  protected int getContentView() {
    return R.layout.activity_edu_student_center;
  }

  @OnClick({R.id.edit_enter_btn, R.id.my_course, R.id.my_progress, R.id.my_question, R.id.my_comment, R.id.my_class, R.id.my_result, R.id.my_pay})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.edit_enter_btn:
        break;
      case R.id.my_course:
        RouterManager.router("edu_course_mine", this);
        break;
      case R.id.my_progress:
        RouterManager.router("edu_progress_list", this);
        break;
      case R.id.my_question:
        RouterManager.router("edu_question_stu", this);
        break;
      case R.id.my_comment:
        RouterManager.router("edu_comment", this);
        break;
      case R.id.my_class:
        // The class page needs the extra isMaster set to false, so it is built with Router
        // directly to carry that flag.
        Router.build("edu_class").with("isMaster",false).go(this);
        break;
      case R.id.my_result:
        RouterManager.router("edu_result", this);
        break;
      case R.id.my_pay:
        // This entry opens no page and only shows a notice.
        showToast("暂未开放该功能！");
        break;
    }
  }
}
