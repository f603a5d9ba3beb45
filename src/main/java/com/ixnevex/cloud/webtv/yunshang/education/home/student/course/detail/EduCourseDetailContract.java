/*
 * Defines the view, model and presenter roles for the course-detail screen. The presenter exposes
 * both the request methods and the result callbacks that the view implements. Each request carries
 * the user name and the course id, so no role needs to keep that state.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseDetailBean;

public interface EduCourseDetailContract {
	interface EduCourseDetailView {
		void setDetail(EduCourseDetailBean bean);

		void setError(String msg);

		void doLoveSuccess();

		void cancelLoveSuccess();

		void loveError(String msg);

		void askQuestionSuccess(String msg);

		void askQuestionError(String msg);

		void sendCommentSuccess(String msg);

		void sendCommentError(String msg);
	}

	interface EduCourseDetailModel {

		/**
		 * The result comes back only through the setDetail or setError callbacks, not as a return
		 * value.
		 */
		void getDetail(String userName, int courseId);

		void doLove(String userName, int courseId);

		void cancelLove(String userName, int courseId);

		void askQuestion(String userName, String title, int courseId);

		void sendComment(String userName, String content, int courseId);

		/**
		 * seconds is the playback position in whole seconds; the activity gets it by dividing the
		 * player's millisecond position by 1000.
		 */
		void noticeProgress(String userName, int courseId, int seconds);

		void noticeComplete(String userName, int courseId);
	}

	interface EduCourseDetailPresenter {
		void getDetail(String userName, int courseId);

		void setDetail(EduCourseDetailBean bean);

		void setError(String msg);

		void doLove(String userName, int courseId);

		void doLoveSuccess();

		void cancelLove(String userName, int courseId);

		void cancelLoveSuccess();

		void loveError(String msg);

		void askQuestion(String userName, String title, int courseId);

		void askQuestionSuccess(String msg);

		void askQuestionError(String msg);

		void sendComment(String userName, String content, int courseId);

		void sendCommentSuccess(String msg);

		void sendCommentError(String msg);

		void noticeProgress(String userName, int courseId, int seconds);

		void noticeComplete(String userName, int courseId);
	}
}
