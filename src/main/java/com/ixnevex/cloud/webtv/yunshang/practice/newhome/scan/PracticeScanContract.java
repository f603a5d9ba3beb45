/*
 * Declares the three roles of the scan sign-in flow. The presenter forwards doSign to the model
 * and relays the model's success or error message to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.scan;

public interface PracticeScanContract {

    interface PracticeScanPresenter {

        void doSign(String phone, String result);

        void signSuccess(String msg);

        void signError(String msg);

    }

    interface PracticeScanModel {

        void doSign(String phone, String result);

    }

    interface PracticeScanView {

        void signSuccess(String msg);

        void signError(String msg);

    }

}
