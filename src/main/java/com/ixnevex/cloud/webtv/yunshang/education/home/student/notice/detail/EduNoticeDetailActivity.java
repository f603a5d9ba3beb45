/*
 * Shows one class notice: its title, content, update time and a vertical list of pictures loaded
 * from URLs. init puts the mask into its loading state, builds the presenter and the picture
 * adapter, then requests the notice whose id came in the intent. The presenter forwards the
 * request to the model, and the model's network callback comes back through the presenter to
 * setDetail or setError. The reload button on the error mask repeats the same request with the
 * same id.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.EduClassNoticeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route("edu_notice_detail")
public class EduNoticeDetailActivity extends NewBaseActivity implements EduNoticeDetailContract.EduNoticeDetailView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private EduNoticeDetailPresenter mPresenter;
    /**
     * Read from the "id" intent extra. It is 0 when the extra is absent, and that 0 is sent to the
     * server unchanged.
     */
    private int noticeId;
    private CommonAdapter<String> commonAdapter;
    /**
     * Passed to the adapter in init. setDetail clears and refills this same list, then notifies
     * the adapter.
     */
    private List<String> mDataList = new ArrayList<>();

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_notice_detail;
    }

    @Override
    protected void init() {
        // The mask starts in the loading state, so the empty layout stays hidden until setDetail
        // or setError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduNoticeDetailPresenter(this);
        noticeId = getIntent().getIntExtra("id", 0);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds one picture URL. The default cover drawable shows while the picture loads
        // and when the load fails.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<String>(this, R.layout.item_edu_notice_detail, mDataList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(EduNoticeDetailActivity.this).load(s).apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default)).into(cover);
            }
        });
        // The request goes out last, after the adapter is in place, because the response refills
        // mDataList and notifies commonAdapter.
        mPresenter.getDetail(noticeId);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(v -> {
            // The button shows loading text while the retry runs. Both setDetail and setError put
            // the retry text back.
            loadMask.setReloadButtonText("加载中...");
            mPresenter.getDetail(noticeId);
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setDetail(EduClassNoticeBean data) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        title.setText(data.getTitle());
        summary.setText(data.getContent());
        date.setText(data.getUpdateTimeShow());
        // Clearing first keeps a reload from appending the same pictures a second time.
        mDataList.clear();
        mDataList.addAll(Arrays.asList(data.getPicList()));
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // The network check comes before the message. With no connection, the network image and
        // text replace whatever message the model sent.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // A message containing this marker gets the empty-content image, and any other message
            // gets the error-content image. Both cases show msg as the text.
            if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }
}
