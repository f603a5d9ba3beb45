/*
 * First step of education registration: the user picks a student or teacher role, and Next opens
 * the matching registration screen. It passes along the username received in the "userName" extra.
 * Next is enabled once any role radio button is checked. When either role screen returns with this
 * screen's request code, this screen finishes too, whatever the result.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;

@Route("edu_register")
public class EduRegisterActivity extends NewBaseActivity {

    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.edu_role_type)
    RadioGroup eduRoleType;
    /**
     * Both role screens use the same request code, so onActivityResult cannot tell which one
     * returned.
     */
    public static final int RESULT_REQUEST = 202;
    private String username;


    @Override
    protected int getContentView() {
        return R.layout.activity_edu_register;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.fullScreen(true).statusBarDarkFont(true).init();
    }

    @Override
    protected void init() {
        username = getIntent().getStringExtra("userName");
    }

    @Override
    protected void setListener() {
        eduRoleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any check enables Next. Nothing in this class disables it again.
                nextBtn.setEnabled(true);
            }
        });
    }


    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        // If no radio button is checked, the id is -1 and neither case matches, so the click does
        // nothing.
        switch (eduRoleType.getCheckedRadioButtonId()) {
            case R.id.role_student:
                Router.build("edu_register_student")
                        .with("userName", username)
                        .requestCode(RESULT_REQUEST).go(this);
                break;
            case R.id.role_teacher:
                Router.build("edu_register_teacher")
                        .with("userName", username)
                        .requestCode(RESULT_REQUEST).go(this);
                break;

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so even backing out of a role screen closes this one as
        // well.
        if (requestCode == RESULT_REQUEST) {
            finish();
        }
    }
}
