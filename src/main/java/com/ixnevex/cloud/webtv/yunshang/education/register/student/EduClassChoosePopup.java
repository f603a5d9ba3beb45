/*
 * Shows a two-column picker: the left list holds grades and the right list holds the classes of
 * the highlighted grade, starting from the grade and class indexes it is given. Selection is kept
 * as a selected flag on each bean and in the gPosition and cPosition indexes, and both adapters
 * draw a row's background from that flag. Tapping a grade refills the class column and clears the
 * class choice, while tapping a class marks only that class. Commit posts the two indexes on the
 * event bus and dismisses, so the caller learns the choice through its subscriber, not through a
 * return value.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.student;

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
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class EduClassChoosePopup extends BasePopupWindow {

  /**
   * Holds the same bean objects as the caller's list, so the selected flags set here are also seen
   * on the caller's beans.
   */
  private List<EduClassListBean> mDataList = new ArrayList<>();
  /**
   * Backs the class column and always holds the classes of the grade at gPosition. New classes are
   * copied into this one list, so the adapter keeps the same list instance.
   */
  private List<EduClassListBean.EduClass> mClassList = new ArrayList<>();
  private CommonAdapter<EduClassListBean> gradeAdapter;
  private CommonAdapter<EduClassListBean.EduClass> classAdapter;
  private View popupView;
  /**
   * Index of the highlighted grade in mDataList. It must be a valid index when bindEvent runs,
   * because bindEvent reads mDataList.get(gPosition).
   */
  private int gPosition;
  /**
   * Index of the chosen class in mClassList. It is -1 after a grade tap until a class is picked,
   * and commit rejects any value outside the list.
   */
  private int cPosition;

  /**
   * Package-private, so only code in this package can create the popup. bindEvent reads popupView,
   * so popupView must already be non-null after super(context).
   */
  EduClassChoosePopup(Activity context, List<EduClassListBean> dataList, int gPosition, int cPosition) {
    super(context);
    mDataList.clear();
    mDataList.addAll(dataList);
    this.gPosition = gPosition;
    this.cPosition = cPosition;
    bindEvent(context);
  }

  @Override
  protected Animation initShowAnimation() {
    return getDefaultScaleAnimation();
  }

  @Override
  public View onCreatePopupView() {
    popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_edu_class_choose, null);
    return popupView;
  }

  @Override
  public View initAnimaView() {
    return findViewById(R.id.popup_anima);
  }

  /**
   * Wires both lists, the buttons and the taps. All selection state lives in the fields, so the
   * listeners below read and write gPosition and cPosition instead of capturing local copies.
   */
  private void bindEvent(Activity context) {
    RecyclerView gradeRv = popupView.findViewById(R.id.grade_rv);
    RecyclerView classRv = popupView.findViewById(R.id.class_rv);
    TextView cancelBtn = popupView.findViewById(R.id.cancel_btn);
    Button commitBtn = popupView.findViewById(R.id.commit_btn);

    gradeRv.setLayoutManager(new LinearLayoutManager(context));
    classRv.setLayoutManager(new LinearLayoutManager(context));

    // The class column starts with the starting grade's classes; a grade tap refills it.
    mClassList.clear();
    mClassList.addAll(mDataList.get(gPosition).getClassDetail());

    // Marks only the starting grade. The flag is rewritten on every bean so that no earlier mark
    // survives.
    for (int i = 0; i < mDataList.size(); i++) {
      if (i == gPosition) {
        mDataList.get(i).setSelected(true);
      } else {
        mDataList.get(i).setSelected(false);
      }
    }
    // A cPosition of -1 or past the end leaves every class unmarked; for example, cPosition 5 with
    // three classes marks none.
    for (int i = 0; i < mClassList.size(); i++) {
      if (i == cPosition) {
        mClassList.get(i).setSelected(true);
      } else {
        mClassList.get(i).setSelected(false);
      }
    }

    gradeRv.setAdapter(gradeAdapter = new CommonAdapter<EduClassListBean>(context, R.layout.item_edu_class_choose, mDataList) {
      @Override
      protected void convert(ViewHolder holder, EduClassListBean item, int position) {

        holder.setText(R.id.name, item.getGrade());
        // Both columns share one row layout: the highlight color marks the current choice and
        // white marks the rest.
        if (item.isSelected()) {
          holder.setBackgroundRes(R.id.item_background, R.color.edu_class_choose_bg_color);
        } else {
          holder.setBackgroundRes(R.id.item_background, R.color.white);
        }
      }
    });

    classRv.setAdapter(classAdapter = new CommonAdapter<EduClassListBean.EduClass>(context, R.layout.item_edu_class_choose, mClassList) {
      @Override
      protected void convert(ViewHolder holder, EduClassListBean.EduClass item, int position) {

        holder.setText(R.id.name, item.getName());
        if (item.isSelected()) {
          holder.setBackgroundRes(R.id.item_background, R.color.edu_class_choose_bg_color);
        } else {
          holder.setBackgroundRes(R.id.item_background, R.color.white);
        }
      }
    });

    cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    gradeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The grade's own classes are shown, and the class choice is cleared.
        gPosition = position;
        for (int i = 0; i < mDataList.size(); i++) {
          if (i == gPosition) {
            mDataList.get(i).setSelected(true);
          } else {
            mDataList.get(i).setSelected(false);
          }
        }
        gradeAdapter.notifyDataSetChanged();
        // Any earlier class index belongs to the old grade, so it is cleared to -1, and commit
        // then refuses until a class is tapped.
        cPosition = -1;
        mClassList.clear();
        mClassList.addAll(mDataList.get(gPosition).getClassDetail());
        // Clears flags a class bean may still carry from an earlier selection, because these beans
        // are shared with the data list.
        for (EduClassListBean.EduClass item : mClassList) {
          item.setSelected(false);
        }
        classAdapter.notifyDataSetChanged();
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
    classAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        cPosition = position;
        for (int i = 0; i < mClassList.size(); i++) {
          if (i == cPosition) {
            mClassList.get(i).setSelected(true);
          } else {
            mClassList.get(i).setSelected(false);
          }
        }
        classAdapter.notifyDataSetChanged();
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
    commitBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Example: after a grade tap cPosition is -1, so commit shows a prompt toast and the popup
        // stays open.
        if (cPosition < 0 || cPosition >= mClassList.size()) {
          Toasty.normal(getContext(), "请选择所在班级").show();
          return;
        }
        // The indexes follow the order of the list passed in, and the subscriber uses them to look
        // up the grade and class in that same order.
        BusFactory.getBus().post(new Event.EduClassChoose(gPosition, cPosition));
        dismiss();
      }
    });

  }

  @Override
  public View getClickToDismissView() {
    // Returns no view, so from this class's code only the cancel and commit buttons close the
    // popup.
    return null;
  }
}
