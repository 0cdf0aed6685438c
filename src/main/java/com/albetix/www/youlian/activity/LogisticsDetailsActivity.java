/*
 * Shows one shipment's courier name, tracking number and list of tracking events, all taken from
 * the launching Intent under the keys "EXPRESSNAME", "LOGISTICSNUMBER" and "DATALIST". onCreate
 * fills the two labels, then hands the parceled event list to a RecyclerView whose rows show each
 * event's context and time. No network call is made here, so the caller must supply everything in
 * the Intent.
 */
package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.LogisticsQuestBean;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 物流详情：快递公司、单号和物流轨迹
 */
public class LogisticsDetailsActivity extends BaseActivity {

    @BindView(R.id.express_name_tv)
    TextView expressNameTv;
    @BindView(R.id.logistics_number_tv)
    TextView logisticsNumberTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseAdapter<LogisticsQuestBean.DataBeanX.DataBean> mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_logistics_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        // getStringExtra gives null for a missing key, and string concatenation then shows the
        // label followed by the text "null".
        expressNameTv.setText("快递公司：" + getIntent().getStringExtra("EXPRESSNAME"));
        logisticsNumberTv.setText("快递单号：" + getIntent().getStringExtra("LOGISTICSNUMBER"));
        ArrayList<LogisticsQuestBean.DataBeanX.DataBean> list = getIntent().getParcelableArrayListExtra("DATALIST");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on an empty list and gets its rows through setNewData below, after it
        // has been attached to the RecyclerView.
        mAdapter = new BaseAdapter<LogisticsQuestBean.DataBeanX.DataBean>(this, R.layout.item_logistics_layout, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, LogisticsQuestBean.DataBeanX.DataBean item, int position) {
                holder.setText(R.id.context_tv, item.context);
                holder.setText(R.id.time_tv, item.time);
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }
}
