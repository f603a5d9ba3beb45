/*
 * Runs the course search screen. A spinner sets the search scope, and an EditText holds the
 * keyword. A tag list shows saved history read from Hawk under "edu_histroy". A search key press,
 * a tap on a history tag and the search button all open "edu_search_detail" with the same three
 * extras: isLocal, keyWord and type. The activity registers on the event bus in init and
 * unregisters in onDestroy, so an EduSearchHistroyRefresh event reloads the history while the
 * screen exists. The search button also works as a cancel button, and its label decides which one
 * it does.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.search;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.CommonDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this activity through the router by the name "edu_course_search".
 */
@Route("edu_course_search")
public class EduCourseSearchActivity extends NewBaseActivity {
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.search_txt)
    EditText searchTxt;
    @BindView(R.id.history_delete_btn)
    ImageButton historyDeleteBtn;
    @BindView(R.id.history_layout)
    TagFlowLayout historyLayout;
    @BindView(R.id.search_txt_delete)
    ImageButton searchDeleteBtn;
    /**
     * Holds the words shown as history tags. setHistory clears and refills it, and each tag
     * position indexes into it.
     */
    private List<String> keyHistroy = new ArrayList<>();
    /**
     * Set only by the spinner listener and false until the spinner reports a selection.
     */
    private boolean isLocal;
    /**
     * Keyword sent with each search. The text watcher, the IME action, a tag tap and the clear
     * button all write it.
     */
    private String keyWords;
    /**
     * Comes from the "type" Intent extra, defaults to 0, and is passed on unchanged to the detail
     * screen.
     */
    private int type = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_course_search;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        // This registration pairs with the unregister in onDestroy and is needed for refresh to
        // receive events.
        BusFactory.getBus().register(this);
        // Spinner entries come from R.array.edu_course_search, and the selection listener gives
        // each position its meaning.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.edu_course_search, R.layout.edu_spinner_search_layout);
        adapter.setDropDownViewResource(R.layout.edu_spinner_item_layout);
        spinner.setPopupBackgroundResource(R.drawable.edu_spinner_search_bg);
        // Converts 25dp to pixels so the dropdown opens below the spinner rather than over it.
        spinner.setDropDownVerticalOffset(StringUtils.dip2px(this, 25));
        spinner.setBackgroundColor(Color.TRANSPARENT);
        spinner.setAdapter(adapter);
        type = getIntent().getIntExtra("type", 0);
        setHistory();
    }

    @Override
    protected void setListener() {
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWords = s.toString();
                // Checks the text after trimming. For "  ", the button shows "取消" and the clear
                // icon is hidden. For "ab", it shows "搜索" and the icon appears. onViewClicked
                // later compares this label to pick between closing and searching.
                if (StringUtils.isNotEmpty(s.toString()) && s.toString().trim().length() > 0) {
                    searchBtn.setText("搜索");
                    searchDeleteBtn.setVisibility(View.VISIBLE);
                } else {
                    searchDeleteBtn.setVisibility(View.GONE);
                    searchBtn.setText("取消");
                }
            }
        });

        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false leaves the default IME
                // behaviour in place for every action.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        keyWords = searchTxt.getText().toString();
                        hideKeyboard(v.getWindowToken());
                        Router.build("edu_search_detail")
                                .with("isLocal", isLocal)
                                .with("keyWord", keyWords)
                                .with("type", type)
                                .go(EduCourseSearchActivity.this);
                        break;
                }
                return false;
            }
        });
        historyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag position indexes keyHistroy, the same list the adapter was built from,
                // so the position matches the word shown.
                keyWords = keyHistroy.get(position);
                // setText fires the text watcher, which updates keyWords, the button label and the
                // clear icon before navigating.
                searchTxt.setText(keyWords);
                Router.build("edu_search_detail")
                        .with("isLocal", isLocal)
                        .with("keyWord", keyWords)
                        .with("type", type)
                        .go(EduCourseSearchActivity.this);
                return false;
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, and any position above 1, means local search. Only position 1 clears
                // isLocal.
                switch (position) {
                    case 0:
                        isLocal = true;
                        break;
                    case 1:
                        isLocal = false;
                        break;
                    default:
                        isLocal = true;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick({R.id.search_btn, R.id.history_delete_btn, R.id.search_txt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // The label is "取消" only when the input is empty or whitespace, and in that case
                // the screen closes instead of searching.
                if (searchBtn.getText().toString().equals("取消")) {
                    finish();
                } else {
                    Router.build("edu_search_detail")
                            .with("isLocal", isLocal)
                            .with("keyWord", keyWords)
                            .with("type", type)
                            .go(this);
                }
                break;
            case R.id.history_delete_btn:
                new CommonDialog.Builder(this)
                        .setTitle("提示", R.color.global_black_lv1)
                        .setMessage("是否确定删除历史记录？", R.color.global_black_lv2)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After the key is deleted, setHistory reads null and hides the
                                // history views.
                                Hawk.delete("edu_histroy");
                                setHistory();
                                // Recomputes the clear icon from the current trimmed text, using
                                // the same rule as the text watcher.
                                searchDeleteBtn.setVisibility(searchTxt.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
                            }
                        }, R.color.global_base)
                        .setNegativeButton("取消", null, R.color.global_gray_lv2)
                        .show();
                break;
            case R.id.search_txt_delete:
                // Clearing the text also fires the watcher, which switches the button back to "取消"
                // and hides this clear icon.
                keyWords = "";
                searchTxt.setText("");
                break;
        }
    }

    /**
     * Reloads history from Hawk. A null or empty list hides the delete button and the tag layout.
     * Otherwise it copies the words into keyHistroy and sets a new TagAdapter over that list. This
     * screen only reads and deletes the key.
     */
    private void setHistory() {
        keyHistroy.clear();
        List<String> histroy = (List<String>) Hawk.get("edu_histroy");
        if (histroy != null && histroy.size() > 0) {
            historyDeleteBtn.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.VISIBLE);
            keyHistroy.addAll(histroy);
            historyLayout.setAdapter(new TagAdapter<String>(keyHistroy) {
                @Override
                @SuppressLint("SetTextI18n")
                public View getView(FlowLayout parent, int position, String word) {
                    // The inflater gets historyLayout as parent for layout params but does not
                    // attach; the flow layout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(EduCourseSearchActivity.this)
                            .inflate(R.layout.item_edu_history, historyLayout, false);
                    tv.setText(word);
                    return tv;
                }
            });
        } else {
            historyDeleteBtn.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because setHistory changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void refresh(Event.EduSearchHistroyRefresh event) {
        if (event != null) {
            setHistory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling refresh on a destroyed activity whose views are
        // already gone.
        BusFactory.getBus().unregister(this);
    }
}
