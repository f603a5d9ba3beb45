/*
 * Student classroom home page: init shows the loading mask and asks the presenter for the home
 * data, which comes back through setData or setError. setData fills three sections: recommended
 * courses paged in a GridViewPager with dot indicators, a list of latest courses and a list of
 * local schools. Any section whose list is empty is hidden. The reload button on the error mask
 * repeats the same request, and taps on items or "more" buttons open other pages through the
 * router by route name.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.EduHomeStudentBean;
import com.ixnevex.cloud.webtv.yunshang.entity.EduSchoolListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.view.gridviewpager.GridViewPager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生端课堂首页：推荐课程（分页网格）、最新课程、本地学校。
 * 个人中心需要首页带来的用户信息（"bean"），原样传给 edu_center_stu。
 */
@Route("edu_home_student")
public class EduStudentHomeActivity extends NewBaseActivity implements EduStudentHomeContract.EduStudentHomeView {

    /*推荐课程每页个数与列数*/
    private static final int PAGE_SIZE = 4;
    /**
     * With four courses per page and two columns, each recommend page shows at most two rows of
     * two.
     */
    private static final int COLUMNS = 2;

    @BindView(R.id.recommend)
    GridViewPager recommend;
    @BindView(R.id.point_layout)
    LinearLayout pointLayout;
    @BindView(R.id.recommend_layout)
    RelativeLayout recommendLayout;
    @BindView(R.id.latest_rv)
    RecyclerView latestRv;
    @BindView(R.id.latest_layout)
    RelativeLayout latestLayout;
    @BindView(R.id.school_rv)
    RecyclerView schoolRv;
    @BindView(R.id.school_layout)
    RelativeLayout schoolLayout;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Created in init before the first request; the reload listener calls the same instance.
     */
    private EduStudentHomePresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_student_home;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        // Dark status-bar icons stay readable on the white bar, and fitsSystemWindows keeps
        // content from drawing under it.
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // The mask covers the page until setData or setError replaces the Loading status.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduStudentHomePresenter(this);
        latestRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for both lists so they do not scroll as separate nested
        // children.
        latestRv.setNestedScrollingEnabled(false);
        schoolRv.setLayoutManager(new LinearLayoutManager(this));
        schoolRv.setNestedScrollingEnabled(false);
        mPresenter.getHomeData();
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(v -> {
            // The label shows progress while the request runs; setData and setError both set it
            // back to the retry text.
            loadMask.setReloadButtonText("加载中...");
            mPresenter.getHomeData();
        });
        recommend.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicators in step with swiping.
                setPoint(position);
            }
        });
    }

    @Override
    public void setData(EduHomeStudentBean bean) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // A null list is replaced by an empty one, so its section is simply hidden and the
        // adapters never receive null.
        setRecommend(bean.getRecommendList() == null ? new ArrayList<>() : bean.getRecommendList());
        setLatest(bean.getLatestList() == null ? new ArrayList<>() : bean.getLatestList());
        setSchool(bean.getSchoolList() == null ? new ArrayList<>() : bean.getSchoolList());
    }

    @Override
    public void setError(String msg) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // Without a network connection, a fixed network notice and image replace the server
        // message; otherwise msg is shown as given.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(msg);
        }
    }

    /**
     * 推荐课程按 PAGE_SIZE 个一页分页，每页一个网格
     */
    private void setRecommend(List<EduCourseListBean> list) {
        // An empty list hides the section, yet the rest still runs, leaving no pages and no dots
        // rather than stale ones.
        recommendLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        List<CommonAdapter<EduCourseListBean>> pages = new ArrayList<>();
        // Each step takes the next PAGE_SIZE courses, and the last slice may be shorter. Ten
        // courses give slices 0-3, 4-7 and 8-9, so three pages.
        for (int i = 0; i < list.size(); i += PAGE_SIZE) {
            pages.add(new CommonAdapter<EduCourseListBean>(this, R.layout.item_edu_home_recommend,
                    list.subList(i, Math.min(i + PAGE_SIZE, list.size()))) {
                @Override
                protected void convert(ViewHolder holder, EduCourseListBean bean, int position) {
                    holder.setText(R.id.title, bean.getTitle());
                    holder.setText(R.id.teacher, bean.getTeacher_name());
                    loadCover(holder.getView(R.id.cover), bean.getCover());
                    holder.itemView.setOnClickListener(v -> openCourse(bean));
                }
            });
        }
        recommend.setPages(pages, COLUMNS);
        // Old dots are removed first, because setData runs again after a successful reload.
        pointLayout.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View point = new View(this);
            // One dot per page, each a 6dp square with 3dp of margin on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(StringUtils.dip2px(this, 6), StringUtils.dip2px(this, 6));
            params.setMargins(StringUtils.dip2px(this, 3), 0, StringUtils.dip2px(this, 3), 0);
            pointLayout.addView(point, params);
        }
        // The first page starts highlighted; with no pages, setPoint finds no dots and does
        // nothing.
        setPoint(0);
    }

    /**
     * Colours the dot at position with global_base and every other dot with global_gray_lv2; a
     * position with no dot leaves all of them grey.
     */
    private void setPoint(int position) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            pointLayout.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this,
                    i == position ? R.color.global_base : R.color.global_gray_lv2));
        }
    }

    private void setLatest(List<EduCourseListBean> list) {
        latestLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        latestRv.setAdapter(new CommonAdapter<EduCourseListBean>(this, R.layout.item_edu_latest_course, list) {
            @Override
            protected void convert(ViewHolder holder, EduCourseListBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.teacher, bean.getTeacher_name());
                holder.setText(R.id.update_time, bean.getUpdateTimeShow() + "更新");
                loadCover(holder.getView(R.id.cover), bean.getCover());
                // Tapping the teacher name opens that teacher's home page, while tapping the row
                // itself opens the course.
                holder.setOnClickListener(R.id.teacher, v -> Router.build("edu_teacher_home")
                        .with("id", bean.getTeacher_id())
                        .go(EduStudentHomeActivity.this));
                holder.itemView.setOnClickListener(v -> openCourse(bean));
            }
        });
    }

    private void setSchool(List<EduSchoolListBean> list) {
        schoolLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        schoolRv.setAdapter(new CommonAdapter<EduSchoolListBean>(this, R.layout.item_edu_local_school, list) {
            @Override
            protected void convert(ViewHolder holder, EduSchoolListBean bean, int position) {
                holder.setText(R.id.title, bean.getName());
                holder.setText(R.id.summary, bean.getDetail());
                holder.setText(R.id.address, "地址：" + bean.getAddress());
                holder.setText(R.id.teacher_num, bean.getTeacherCount() + "名教职工");
                holder.setText(R.id.student_num, bean.getStuCount() + "名学生");
                loadCover(holder.getView(R.id.cover), bean.getLogo());
                // The whole school object is handed over under "bean" rather than just an id.
                holder.itemView.setOnClickListener(v -> Router.build("edu_school_detail")
                        .with("bean", bean)
                        .go(EduStudentHomeActivity.this));
            }
        });
    }

    /**
     * The default cover serves as both placeholder and error image, so a slow, missing or failed
     * picture still shows a cover.
     */
    private void loadCover(ImageView cover, String url) {
        Glide.with(this).load(url)
                .apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default))
                .into(cover);
    }

    /**
     * Shared by the recommend and latest lists, so both open a course with the same id, title and
     * cover extras.
     */
    private void openCourse(EduCourseListBean bean) {
        Router.build("edu_course")
                .with("id", bean.getId())
                .with("title", bean.getTitle())
                .with("cover", bean.getCover())
                .go(this);
    }

    @OnClick({R.id.back_btn, R.id.recommend_more, R.id.latest_more, R.id.school_more, R.id.center_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.recommend_more:
                Router.build("edu_rec_list").go(this);
                break;
            case R.id.latest_more:
                Router.build("edu_latest_list").go(this);
                break;
            case R.id.school_more:
                Router.build("edu_local_school").go(this);
                break;
            case R.id.center_enter:
                // The user info this page received under "bean" is passed on unchanged; when that
                // extra is absent, getSerializableExtra returns null and null is passed.
                Router.build("edu_center_stu").with("bean", getIntent().getSerializableExtra("bean")).go(this);
                break;
            default:
                break;
        }
    }
}
