package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseCommentBean;

import java.util.List;

/**
 * Contract for the course comment list. Paging uses the last loaded comment's id and update time
 * as a cursor. The pair 0 and empty string asks for the first page.
 */
public interface EduCourseDetailCommentContract {
    /**
     * isLoadMore true means the page is appended to the current list. False means it replaces the
     * list.
     */
    interface EduCourseDetailCommentView {
        /**
         * 设置课程评论数据
         * @param list 课程评论数据
         * @param isLoadMore 是否是加载更多
         */
        void setList(List<EduCourseCommentBean> list, boolean isLoadMore);
        /**
         * 设置错误提示
         * @param error 错误问题
         * @param isLoadMore 是否是加载更多
         */
        void setError(String error, boolean isLoadMore);
    }
    /**
     * lastId and lastTime are sent exactly as given. The Model sets isLoadMore to lastId != 0.
     */
    interface EduCourseDetailCommentModel {
        /**
         * 获取评论列表
         * @param courseId 课程id
         * @param lastId 刷新标识
         * @param lastTime 刷新标识
         */
        void getList(int courseId, int lastId, String lastTime);
    }
    interface EduCourseDetailCommentPresenter {
        /**
         * 获取评论列表
         * @param courseId 课程id
         * @param lastId 刷新标识
         * @param lastTime 刷新标识
         */
        void getList(int courseId, int lastId, String lastTime);
        /**
         * 设置成功回调
         * @param list 评论列表
         * @param isLoadMore 是否是加载更多
         */
        void setList(List<EduCourseCommentBean> list, boolean isLoadMore);
        /**
         * 设置错误回调
         * @param error 错误信息
         * @param isLoadMore 是否是加载更多
         */
        void setError(String error, boolean isLoadMore);
    }
}
