/*
 * Pop-up list for picking one entry from the given items. The constructor copies the items into
 * its own list, marks the entry at the starting position as selected and wires the buttons, and
 * tapping a row moves the selection and redraws the list. Commit posts an EduTeacherChoose event
 * on the bus carrying the chosen position and the type passed in, then closes. Cancel closes
 * without posting anything.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.teacher;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.EduClassListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class EduRegisterTeacherPopup extends BasePopupWindow {
    private View popupView;
    private CommonAdapter<EduClassListBean.EduClass> commonAdapter;
    /**
     * Only the list is copied: the item objects are shared with the caller, so selection flags set
     * here also change the caller's items.
     */
    private List<EduClassListBean.EduClass> mDataList = new ArrayList<>();
    private int mPosition;
    /**
     * Returned unchanged in the posted event alongside the position.
     */
    private int type;

    EduRegisterTeacherPopup(Activity context, List<EduClassListBean.EduClass> classList, int position, int type) {
        super(context);
        mDataList.clear();
        mDataList.addAll(classList);
        mPosition = position;
        this.type = type;
        // bindEvent reads popupView, which is only assigned in onCreatePopupView, so that method
        // must have run by this point.
        bindEvent(context);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_edu_register_teacher, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    private void bindEvent(Activity context) {
        RecyclerView mRecyclerView = popupView.findViewById(R.id.recycle_view);
        TextView cancelBtn = popupView.findViewById(R.id.cancel_btn);
        Button commitBtn = popupView.findViewById(R.id.commit_btn);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // If position is outside the list, for example -1, no entry starts selected, yet commit
        // would still post that position.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == mPosition) {
                mDataList.get(i).setSelected(true);
            } else {
                mDataList.get(i).setSelected(false);
            }
        }
        commonAdapter = new CommonAdapter<EduClassListBean.EduClass>(context, R.layout.item_edu_class_choose, mDataList) {
            @Override
            protected void convert(ViewHolder holder, EduClassListBean.EduClass eduClass, int position) {
                holder.setText(R.id.name, eduClass.getName());
                if (eduClass.isSelected()) {
                    holder.setBackgroundRes(R.id.item_background, R.color.edu_class_choose_bg_color);
                } else {
                    holder.setBackgroundRes(R.id.item_background, R.color.white);
                }
            }
        };
        mRecyclerView.setAdapter(commonAdapter);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Resetting every flag keeps exactly one row selected, and notifyDataSetChanged
                // then redraws all rows so convert repaints both the old and the new background.
                mPosition = position;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (i == mPosition) {
                        mDataList.get(i).setSelected(true);
                    } else {
                        mDataList.get(i).setSelected(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is an index into the list given to the constructor, so the receiver
                // must resolve it against that same list.
                BusFactory.getBus().post(new Event.EduTeacherChoose(mPosition, type));
                dismiss();
            }
        });
    }

}
