/*
 * Lists three fixed entries held in memory and opens the detail screen for the tapped one. init
 * fills mDataList, then builds the adapter over that same list. setListener attaches the click
 * handler to that adapter, so it needs init to have run first, because commonAdapter is only
 * assigned in init. A tap reads the entry at the clicked position and passes its title, drawable
 * id and text as separate extras. It uses the route and keys that the detail screen reads.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.brand;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route("practice_brand_list")
public class PracticeBrandListActivity extends NewBaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * This stays null until init creates it.
     */
    private CommonAdapter<PracticeBrandBean> commonAdapter;
    /**
     * The adapter shows this list directly rather than a copy made here. Any change after init
     * would need an adapter notify call to appear on screen.
     */
    private List<PracticeBrandBean> mDataList = new ArrayList<>();

    @Override
    protected void setImmersionBar(ImmersionBar bar) {
        bar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_brand_list;
    }

    @Override
    protected void setListener() {
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDataList directly, which works because the adapter was built
                // over this same list. For example, tapping the second row sends the second
                // entry's title, logo id and detail.
                Router.build("practice_brand_detail")
                        .with("title", mDataList.get(position).getTitle())
                        .with("logo", mDataList.get(position).getLogo())
                        .with("detail", mDataList.get(position).getDetail())
                        .go(PracticeBrandListActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed, so long presses do nothing
                // here.
                return false;
            }
        });
    }

    @Override
    protected void init() {
        // The list is filled before the adapter is created, so the first layout already has all
        // three rows.
        initData();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeBrandBean>(this, R.layout.item_practice_brand_list, mDataList) {
            @Override
            protected void convert(ViewHolder viewHolder, PracticeBrandBean item, int position) {
                viewHolder.setText(R.id.title, item.getTitle());
                // getLogo returns a drawable resource id, so the image is set synchronously with
                // no loading step.
                viewHolder.setImageResource(R.id.cover, item.getLogo());
            }
        });
    }

    private void initData() {
        // Clearing first stops the entries from doubling if initData runs again.
        mDataList.clear();
        mDataList.add(new PracticeBrandBean("技术推广志愿服务分队", R.drawable.practice_brand_one_icon, "技术推广志愿服务分队由社会各界技术专家、农技能人、创业模范、致富能手等志愿者组成，重点围绕调整农村产业结构、发展全域旅游、推广农村实用技术、助力农产品营销能内容开展实践活动。截至目前，共开展农村改革、动物防疫、农机驾驶员技术培训、出户入园、盐碱地改良、农机农艺融合、设施农业种植技术、畜禽粪污资源化利用等各类技术培训28场次、培训人数达1260人次；结合“三下乡”、科技入户等活动开展技术指导与宣传工作120场次，发放各类宣传资料及宣传品10000余份。"));
        mDataList.add(new PracticeBrandBean("文化惠民志愿服务队伍", R.drawable.practice_brand_two_icon, "从每年的一月份开始，贺兰县文广局开展文化志愿者“乡村行”活动，下派文化志愿者深入基层开展培训和辅导工作，不断推动志愿服务活动常态化，到春节前夕开展“美丽乡村·文化大集”和“迎新春”四送六进文艺演出，年初八开展农民文艺汇演，民间文艺社团优秀节目展演40场次以上，从4月份到10月底开展广场文艺演出60场次以上，从五月份开始开展文化惠民·四送六进·送戏下乡活动结合工作任务，全年共安排十二个主题巡演以上，全年演出200场次以上，中间穿插全年4期免费培训班，4期广场舞培训班，2期民族民间舞培训班，以及“我们的节日”主题文艺晚会。全年共演出500场次以上，受众人数20万人次以上。参加演出活动文化志愿者达到5000余人，覆盖贺兰县28家民间文艺社团及贺兰县文化志愿者。有效地促进我县精神文明的建设，真正做到让先进的文化、优秀的作品在广大群众中生根开花，从而带动我县群众文化的大发展大繁荣。"));
        mDataList.add(new PracticeBrandBean("卫生健康局新时代文明实践“健康服务”志愿服务分队", R.drawable.practice_brand_three_icon, "由医疗卫生医护人员、乡村医生等志愿者组成新时代文明实践“健康服务”志愿服务队，以各类主题活动、节庆节日为契机，深入社区、农村、工地、校园、居民家中等，为群众居民提供健康咨询、健康义诊、健康宣教、健康扶贫等志愿服务活动。定期到老人家中提供义诊、护理、体检、健康宣教、指导正确合理使用药物等服务；定期走进社区和偏远农村，为孤寡老人、贫困家庭的长期卧床患者查体、做家庭护理指导等服务；为群众进行常见病、慢性病的咨询、初步筛查，为行动不便、家庭困难的患者解决了“看病难、看病贵”问题，提高了群众健康意识。同时发放医疗健康生活宣传资料，普及医学常识和健康知识，自2019年到目前，开展“健康服务”志愿服务活动600余次，发放宣传资料10万余份，真正以实际行动做到了便民、利民、惠民。"));
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holds one entry: a display title, the logo's drawable resource id and the full description
     * text. It is a non-static inner class, so every instance keeps a reference to the enclosing
     * activity. Only its field values, not the object, are sent to the detail screen.
     */
    class PracticeBrandBean implements Serializable {

        private String title;
        /**
         * This is a resource id from R.drawable, not a URL or bitmap.
         */
        private int logo;
        private String detail;

        PracticeBrandBean(String title, int logo, String detail) {
            this.title = title;
            this.logo = logo;
            this.detail = detail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLogo() {
            return logo;
        }

        public void setLogo(int logo) {
            this.logo = logo;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
