/*
 * Bottom sheet that lists a goods item's properties as name and value rows, one row per list entry
 * in list order. The sure button closes it.
 */
package com.albetix.www.youlian.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.beans.GoodDetailsBean;

import java.util.List;

/**
 * 商品属性
 */
public class AttributeDialog extends BottomSheetDialog {

    private final List<GoodDetailsBean.DataBean.GoodsProPertsBean> mList;

    public AttributeDialog(@NonNull Context context, List<GoodDetailsBean.DataBean.GoodsProPertsBean> list) {
        super(context);
        mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attribute_layout);
        LinearLayout attributeLayout = findViewById(R.id.attribute_layout);
        // The list must not be null. An empty list shows the sheet with no rows. Rows are added in
        // onCreate, which runs once per dialog instance, so showing the same dialog again does not
        // add the rows twice.
        for (GoodDetailsBean.DataBean.GoodsProPertsBean bean : mList) {
            // Inflated with the container so its layout params apply, but not attached; addView
            // attaches it below.
            View item = getLayoutInflater().inflate(R.layout.item_goods_attribute, attributeLayout, false);
            ((TextView) item.findViewById(R.id.name_tv)).setText(bean.name);
            ((TextView) item.findViewById(R.id.value_tv)).setText(bean.value);
            attributeLayout.addView(item);
        }
        findViewById(R.id.sure_btn).setOnClickListener(v -> dismiss());
    }
}
