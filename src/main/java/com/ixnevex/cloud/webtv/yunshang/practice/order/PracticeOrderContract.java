/*
 * Defines the three roles of the practice-order screen. The model makes the network requests. The
 * presenter passes requests from the view to the model and passes the model's results back. The
 * view shows those results. This is why the presenter repeats every model call and every view
 * callback.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public interface PracticeOrderContract {

    interface PracticeOrderView {

        void setTypeList(PracticeOrderListBean bean);

        void setTypeError(String msg);

        void uploadSuccess(String msg);

        void uploadError(String msg);

        /**
         * isUpload goes through the token request unchanged and comes back here, so the view knows
         * which action asked for the token.
         */
        void getTokenSuccess(UpTokenBean data, boolean isUpload);

        void getTokenError(boolean isUpload);
    }

    interface PracticeOrderModel {

        void getTypeList(String instId);

        /**
         * All images travel as one string in imgs.
         */
        void upload(String volId, String insId, String address, String detail, String name,
                    String creator, String type, String imgs, String phone);

        void getToken(boolean isUpload);
    }

    interface PracticeOrderPresenter {

        void getTypeList(String instId);

        void upload(String volId, String insId, String address, String detail, String name,
                    String creator, String type, String imgs, String phone);

        void getToken(boolean isUpload);

        void setTypeList(PracticeOrderListBean bean);

        void setTypeError(String msg);

        void uploadSuccess(String msg);

        void uploadError(String msg);

        void getTokenSuccess(UpTokenBean data, boolean isUpload);

        void getTokenError(boolean isUpload);
    }
}
