/*
 * Lets the user pick one entry from the types or the streets carried in a PracticeOrderListBean,
 * then returns the whole bean with only that entry checked. The display names are copied into
 * names in list order, so a row position indexes both names and the matching bean list. That holds
 * both when drawing the check mark and when handling a click. Leaving through the back button sets
 * no result.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order.type;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 点单的类别/机构选择：参数 bundle 中 type 0 列出 list 的类别，1 列出机构；点选一项（同列表其余取消），带着 list 返回。
 */
@Route("practice_order_type")
public class PracticeOrderTypeActivity extends NewBaseActivity {

    /**
     * The bean received in the extra. Its check flags are changed in place, and it is the result
     * sent back.
     */
    private PracticeOrderListBean mData;
    /**
     * 0 selects the type list; any other value selects the street list.
     */
    private int type;
    private List<String> names = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_order_type;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // Expects the intent to carry a "bundle" extra holding an int "type" and the "list" bean.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        mData = (PracticeOrderListBean) bundle.getSerializable("list");
        ((TextView) findViewById(R.id.title)).setText(type == 0 ? "选择类别" : "选择机构");
        if (type == 0) {
            for (PracticeOrderListBean.Type bean : mData.getTypes()) {
                names.add(bean.getName());
            }
        } else {
            for (PracticeOrderListBean.Street bean : mData.getStreetList()) {
                names.add(bean.getName());
            }
        }
        RecyclerView recycleView = findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.item_practice_order_type, names) {
            @Override
            protected void convert(ViewHolder holder, String name, int position) {
                CheckedTextView view = holder.getView(R.id.name);
                view.setText(name);
                // The check mark follows the flag already in the bean, so the current choice shows
                // when the screen opens.
                view.setChecked(type == 0 ? mData.getTypes().get(position).isChecked() : mData.getStreetList().get(position).isChecked());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: every entry is rewritten. Tapping position 2 of 4 leaves entries
                // 0, 1 and 3 unchecked and 2 checked, whatever was set before.
                for (int i = 0; i < names.size(); i++) {
                    if (type == 0) {
                        mData.getTypes().get(i).setChecked(i == position);
                    } else {
                        mData.getStreetList().get(i).setChecked(i == position);
                    }
                }
                // The result carries the same bean under "list", with the tapped entry now the
                // only checked one.
                setResult(RESULT_OK, new Intent().putExtra("list", mData));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });
    }
}
