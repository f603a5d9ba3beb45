/*
 * Lets a teacher write a reply to one question, choose whether it is open, and submit it. init
 * reads the logged-in username from the app config and the question id from the intent, then
 * prepares a loading dialog. The text watcher keeps the commit button enabled only while the reply
 * field has text, and the switch records the open flag. Commit shows the dialog and hands the
 * fields to the presenter. The presenter later calls replySuccess or replyError; both dismiss the
 * dialog, but only success refreshes listeners and closes the screen.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question.reply;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;

@Route("edu_teacher_reply")
public class EduTeacherReplyActivity extends NewBaseActivity implements EduTeacherReplyContract.EduTeacherReplyView {

    @BindView(R.id.reply)
    EditText reply;
    @BindView(R.id.open_switch)
    Switch openSwitch;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    private int questionId;
    private String username;
    private boolean isOpen;
    private EduTeacherReplyPresenter mPresenter;
    private LoadingDialog.Builder builder;


    @Override
    protected int getContentView() {
        return R.layout.activity_edu_teacher_reply;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        mPresenter = new EduTeacherReplyPresenter(this);
        username = (String) AppContext.getApp().getConValue("userName");
        // When the intent has no "id" extra, questionId falls back to 0 and that value is still
        // sent with the reply.
        questionId = getIntent().getIntExtra("id", 0);
        builder = new LoadingDialog.Builder(this);
        builder.setTitle("提交中...");
        builder.setCanceledOnTouchOutside(false);
        // Cancelable but not on outside touch: the back key can close the dialog while the request
        // is running, but a stray tap cannot.
        builder.setCancelable(true);

    }

    @Override
    protected void setListener() {
        reply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, so clearing the field disables commit again and
                // retyping re-enables it.
                if (StringUtils.isEmpty(s.toString())) {
                    commitBtn.setEnabled(false);
                } else {
                    commitBtn.setEnabled(true);
                }
            }
        });
        openSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // isOpen starts false, so a reply is sent with open=false unless the switch has
                // been turned on.
                isOpen = isCheck;
            }
        });
    }


    @Override
    public void replySuccess(String msg) {
        builder.dismiss();
        showToast(msg);
        // Posted before finish() so bus subscribers that refresh the teacher's question list see
        // the new reply.
        BusFactory.getBus().post(new Event.EduQuestionTeacherRefresh());
        finish();
    }

    @Override
    public void replyError(String msg) {
        // The screen stays open with the typed text intact, so the teacher can retry.
        builder.dismiss();
        showToast(msg);
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // The dialog is shown before the request so it covers the whole network call; both
                // presenter callbacks dismiss it.
                builder.show();
                mPresenter.doReply(username, questionId, reply.getText().toString(), isOpen);
                break;
        }
    }
}
