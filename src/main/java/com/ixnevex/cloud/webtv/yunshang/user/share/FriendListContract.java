/*
 * Defines the invited-friends list flow: the view triggers getList, the model fetches, and the
 * presenter hands back either the list or an error message.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import com.ixnevex.cloud.webtv.yunshang.entity.InvitedUserBean;

import java.util.List;

public interface FriendListContract {

    interface FriendListPresenter {
        void getList();

        void setList(List<InvitedUserBean> list);

        void setError(String error);
    }

    interface FriendListModel {
        void getList();
    }

    interface FriendListView {
        void setList(List<InvitedUserBean> list);

        void setError(String error);
    }
}
