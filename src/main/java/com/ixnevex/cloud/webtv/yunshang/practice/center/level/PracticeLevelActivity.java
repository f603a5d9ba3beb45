/*
 * Shows a volunteer's star level: init reads a service duration from the launching intent, asks
 * StringUtils.getPracticeLevel for a level number, and from that one switch sets the title, the
 * next-threshold label, the progress bar's maximum and a five-row list of medals. The progress
 * value set afterwards comes from the same duration, so each case's maximum and that value share
 * one unit. The list is filled before the adapter is built, and the adapter picks each row's medal
 * image from its position and the row's lit flag.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.center.level;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the route name practice_level; callers should put an int extra named duration,
 * or the screen works from a duration of 0.
 */
@Route("practice_level")
public class PracticeLevelActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress_txt)
    TextView progressTxt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Filled once in init with exactly five rows for levels 0 through 5, in threshold order, which
     * the adapter's position switch relies on; it stays empty for any other level.
     */
    private List<LevelBean> mDataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_level;
    }

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        // Full-screen with light status-bar icons, so the layout draws under the status bar.
        immersionBar.fullScreen(true).statusBarDarkFont(false).init();
    }

    /**
     * Bound to back_btn through the binding class; closing the screen is its only action.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        // A missing extra yields 0, which then goes to the level lookup like any real duration.
        int mDuration = getIntent().getIntExtra("duration", 0);
        // Level n lights the first n medal rows. Each maximum is twice the next threshold in
        // hours, matching the half-hour progress unit: level 1 aims at 300 hours and sets max 600.
        switch (StringUtils.getPracticeLevel(mDuration)) {
            case 0:
                progressTxt.setText(DateUtils.PracticeServiceTimeFormat(mDuration) + "/100小时");
                progressBar.setMax(200);
                title.setText("暂无星级");
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265100" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265300" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265600" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265" + "1000" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265" + "1500" + "小时"));
                break;
            case 1:
                progressTxt.setText(DateUtils.PracticeServiceTimeFormat(mDuration) + "/300小时");
                progressBar.setMax(600);
                title.setText("一星志愿者");
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265100" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265300" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265600" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265" + "1000" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265" + "1500" + "小时"));
                break;
            case 2:
                progressTxt.setText(DateUtils.PracticeServiceTimeFormat(mDuration) + "/600小时");
                progressBar.setMax(1200);
                title.setText("二星志愿者");
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265100" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265300" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265600" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265" + "1000" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265" + "1500" + "小时"));
                break;
            case 3:
                progressTxt.setText(DateUtils.PracticeServiceTimeFormat(mDuration) + "/1000小时");
                progressBar.setMax(2000);
                title.setText("三星志愿者");
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265100" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265300" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265600" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265" + "1000" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265" + "1500" + "小时"));
                break;
            case 4:
                progressTxt.setText(DateUtils.PracticeServiceTimeFormat(mDuration) + "/1500小时");
                progressBar.setMax(3000);
                title.setText("四星志愿者");
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265100" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265300" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265600" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265" + "1000" + "小时"));
                mDataList.add(new LevelBean(false, "志愿服务总时长" + "\u2265" + "1500" + "小时"));
                break;
            // Level 5 has no higher threshold, so it keeps the level-4 target of 1500 hours and
            // max 3000 and lights all five medals.
            case 5:
                progressTxt.setText(DateUtils.PracticeServiceTimeFormat(mDuration) + "/1500小时");
                progressBar.setMax(3000);
                title.setText("五星志愿者");
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265100" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265300" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265600" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265" + "1000" + "小时"));
                mDataList.add(new LevelBean(true, "志愿服务总时长" + "\u2265" + "1500" + "小时"));
                break;
            // For a level outside 0 to 5 no row is added, and the title, label and maximum keep
            // whatever the layout set.
            default:
                break;
        }
        // progress is counted in half-hour steps (duration / 1800)
        progressBar.setProgress((int) Math.round(mDuration / 1800.0d));
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // convert runs for every row shown, including rows RecyclerView reuses after scrolling, so
        // it sets both the divider and the medal each time.
        CommonAdapter adapter = new CommonAdapter<LevelBean>(this,
                R.layout.item_practice_level, mDataList) {

            @Override
            protected void convert(ViewHolder holder, LevelBean o, int position) {
                holder.setText(R.id.title, o.getTitle());
                // Position, not the bean, decides which medal drawable pair is used; the lit flag
                // only chooses between its on and off image.
                switch (position) {
                    case 0:
                        holder.setVisible(R.id.divider, true);
                        if (o.isLight()) {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_one_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_one_off_icon);
                        }
                        break;
                    case 1:
                        holder.setVisible(R.id.divider, true);
                        if (o.isLight()) {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_two_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_two_off_icon);
                        }
                        break;
                    case 2:
                        holder.setVisible(R.id.divider, true);
                        if (o.isLight()) {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_three_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_three_off_icon);
                        }
                        break;
                    case 3:
                        holder.setVisible(R.id.divider, true);
                        if (o.isLight()) {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_four_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_four_off_icon);
                        }
                        break;
                    case 4:
                        // The last row hides its divider so the list ends without a trailing line.
                        holder.setVisible(R.id.divider, false);
                        if (o.isLight()) {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_five_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal, R.drawable.practice_level_five_off_icon);
                        }
                        break;

                }
            }
        };
        // Rows were added to mDataList before the adapter was created, so they appear as soon as
        // the adapter is set.
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {

    }

    /**
     * One medal row: isLight tells whether the level reaches that row's threshold, and title holds
     * the threshold text shown beside the medal.
     */
    class LevelBean implements Serializable {

        private boolean isLight;
        private String title;

        LevelBean(boolean isLight, String title) {
            this.isLight = isLight;
            this.title = title;
        }

        boolean isLight() {
            return isLight;
        }

        public void setLight(boolean light) {
            isLight = light;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
