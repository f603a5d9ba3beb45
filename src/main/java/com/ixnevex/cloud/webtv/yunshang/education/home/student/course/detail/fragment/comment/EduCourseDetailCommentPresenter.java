package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseCommentBean;

import java.util.List;

/**
 * Relays between Model and View without changing any values.
 */
public class EduCourseDetailCommentPresenter implements EduCourseDetailCommentContract.EduCourseDetailCommentPresenter {
    /*View层接口*/
    private EduCourseDetailCommentContract.EduCourseDetailCommentView mView;
    /*Model层*/
    private EduCourseDetailCommentModel mModel;
    /**
     * Presenter初始化
     * @param mView
     */
    EduCourseDetailCommentPresenter(EduCourseDetailCommentContract.EduCourseDetailCommentView mView) {
        // The Model is created here with a reference back to this presenter, so each fragment's
        // presenter owns its own Model.
        this.mView = mView;
        /*获取Model的操作类*/
        mModel = new EduCourseDetailCommentModel(this);
    }
    /**
     * 获取评论列表
     * @param courseId 课程id
     * @param lastId 刷新标识
     * @param lastTime 刷新标识
     */
    @Override
    public void getList(int courseId, int lastId, String lastTime) {
        /*获取评论列表*/
        mModel.getList(courseId, lastId, lastTime);
    }
    /**
     * 获取评论列表成功回调
     * @param list 评论列表
     * @param isLoadMore 是否是加载更多
     */
    @Override
    public void setList(List<EduCourseCommentBean> list, boolean isLoadMore) {
        // The list and isLoadMore are passed to the view unchanged.
        mView.setList(list, isLoadMore);
    }
    /**
     * 获取评论列表失败回调
     * @param error 错误信息
     * @param isLoadMore 是否是加载更多
     */
    @Override
    public void setError(String error, boolean isLoadMore) {
        mView.setError(error, isLoadMore);
    }
}
