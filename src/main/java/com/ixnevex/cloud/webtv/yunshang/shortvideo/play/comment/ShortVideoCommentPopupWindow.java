/*
 * Builds the popup's views, creates its presenter and requests page 1 straight away; later pages
 * come from the load-more footer. Results come back through the view interface: setCommentList
 * replaces the list for page 1 and appends for later pages, and setCommentError shows a mask for
 * page 1 but only stops the footer otherwise. The page counter moves on only after a successful
 * load. Sending a comment first checks sign-in, and a successful add resets the counter to 1 and
 * reloads.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.comment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoCommentBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * The comments popup of a work: its comments, newest first, paged; a signed-in user can comment.
 */
public class ShortVideoCommentPopupWindow extends BasePopupWindow implements ShortVideoCommentContract.ShortVideoCommentView {

    private String workId;
    /**
     * The next page number to request, starting at 1. Only setCommentList advances it, so a failed
     * load-more asks for the same page again next time.
     */
    private int page = 1;
    private TextView commentTitle;
    private EditText commentEdit;
    private SmartRefreshLayout refresh;
    private LoadingLayout loadMask;
    private ShortVideoCommentPresenter mPresenter;
    /**
     * Backing list shared with commonAdapter. It is cleared and appended in place, never
     * reassigned, because the adapter holds this same reference.
     */
    private List<ShortVideoCommentBean> mDataList = new ArrayList<>();
    private CommonAdapter<ShortVideoCommentBean> commonAdapter;

    public ShortVideoCommentPopupWindow(Activity context, String workId, int commentNumber) {
        super(context);
        this.workId = workId;
        mPresenter = new ShortVideoCommentPresenter(this);
        commentTitle = (TextView) findViewById(R.id.comment_title);
        commentEdit = (EditText) findViewById(R.id.comment_edit);
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        loadMask = (LoadingLayout) findViewById(R.id.load_mask);
        // Shows the count the caller passed in until addSuccess replaces it with the server's
        // count.
        commentTitle.setText(commentNumber + "条评论");
        initView();
        // Sent after initView so the loading mask and adapter exist when the result arrives.
        mPresenter.getCommentList(workId, page + "");
    }

    private void initView() {
        // Stays in Loading until the first result: setCommentList switches it to Success, and an
        // error on page 1 switches it to Empty.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is off, so new pages come only from the load-more footer.
        refresh.setEnableRefresh(false);
        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<ShortVideoCommentBean>(getContext(), R.layout.item_short_video_comment, mDataList) {
            @Override
            protected void convert(ViewHolder holder, ShortVideoCommentBean bean, int position) {
                holder.setText(R.id.user_nickname, bean.getUserNickName());
                holder.setText(R.id.content, bean.getContent());
                holder.setText(R.id.time, bean.getTime());
                // The default head image is used both while the avatar loads and when it fails.
                Glide.with(getContext()).load(bean.getUserLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default)).into((ImageView) holder.getView(R.id.user_avatar));
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current value of page, which already points one past the last page
                // that loaded.
                mPresenter.getCommentList(workId, page + "");
            }
        });
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error callback below is empty, so a failed login check has no visible
                // effect.
                LoginUtils.checkLogin(getContext(), new LoginUtils.LoginCallBack() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            String content = commentEdit.getText().toString();
                            // Text that is only whitespace is rejected, but the untrimmed text is
                            // what gets sent.
                            if (StringUtils.isNotEmpty(content.trim())) {
                                // The user name comes from the app's stored "userName" config
                                // value.
                                mPresenter.addComment(workId, (String) AppContext.getApp().getConValue("userName"), content);
                            } else {
                                Toasty.normal(getContext(), "评论不能为空！").show();
                            }
                        } else {
                            Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                            // Not signed in: a toast is shown and the login route is opened
                            // instead of sending.
                            RouterManager.routerLogin(getContext(), 0);
                        }
                    }

                    @Override
                    public void error(String errorMsg) {

                    }
                });
            }
        });
    }

    @Override
    public void setCommentList(List<ShortVideoCommentBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        // Advanced before the list changes. Example: page 1 loads, so page becomes 2; a load-more
        // then returns rows, so page becomes 3.
        page++;
        // A load-more only closes the footer. A first-page result drops the old rows, so the
        // reload after addSuccess does not duplicate them.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            mDataList.clear();
        }
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentError(String error, boolean isLoadMore) {
        // On load-more an error only ends the footer: the message is not shown and the rows
        // already loaded stay.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText(error);
            // The image is chosen from the message text the model sends. "网络" (network) gives the
            // network image, "暂无" (none yet) gives the empty-content image, and anything else
            // gives the content-error image.
            loadMask.setEmptyImage(error.contains("网络") ? R.drawable.error_network
                    : error.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
        }
    }

    /**
     * The new comment is on the first page: the list is read again from there, and the player's
     * count follows the one the server gives.
     */
    @Override
    public void addSuccess(int commentNumber) {
        commentEdit.setText("");
        commentTitle.setText(commentNumber + "条评论");
        // Posts the new count as a string on the event bus so other screens can update their
        // number.
        BusFactory.getBus().post(new Event.refreshCommentNum(commentNumber + ""));
        // Resetting to 1 makes the model flag this reload as a first page, so setCommentList
        // replaces the list rather than appending.
        page = 1;
        mPresenter.getCommentList(workId, page + "");
    }

    @Override
    public void addError(String error) {
        // Shows either the server's message or the fixed network-failure text from the model.
        Toasty.normal(getContext(), error).show();
    }

    @Override
    public View onCreatePopupView() {
        // Inflated without a parent view.
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_short_video_comment, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View getClickToDismissView() {
        // Tapping close_btn dismisses the popup.
        return findViewById(R.id.close_btn);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }
}
