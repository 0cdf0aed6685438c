/*
 * Shows one specification group's options as checkboxes and keeps at most one of them checked
 * through user taps. A tap that checks an option clears the flag on every other option, records
 * it, stamps it with the group name and posts it on the default EventBus. A tap that unchecks
 * posts the option with isCheck false and forgets it. getCheckBean returns the recorded option, or
 * null.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.GoodDetailsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecificationInternalAdapter extends BaseAdapter<GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean> {
    /**
     * Group name, copied into an option's type when the user selects it.
     */
    String mTypeName;

    private GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean mSkuItemBean;

    public SpecificationInternalAdapter(Context context, List<GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean> datas,String mTypeName) {
        super(context, R.layout.item_attribute_layout, datas);
        this.mTypeName=mTypeName;
    }

    public GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean getCheckBean(){
        return mSkuItemBean;
    }

    @Override
    protected void convert(ViewHolder holder, GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean item, int position) {
        CheckBox checkBox = holder.getView(R.id.cb);
        checkBox.setText(item.item);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //isPressed 防止服务返回数据 设置 选择 列表 最后一条 默认选中状态  造成此条目选中
            if (buttonView.isPressed()){
                if(isChecked){
                    for (int i = 0; i < getDatas().size(); i++) {
                        if(i == position){  //选中状态
                            getDatas().get(i).isCheck = true;
                        }else{
                            getDatas().get(i).isCheck = false;
                        }
                    }
                    mSkuItemBean=item;
                    item.type=mTypeName;
                    notifyDataSetChanged();
                    EventBus.getDefault().post(mSkuItemBean);
                }else {   //取消选中
                    item.isCheck =false;
                    EventBus.getDefault().post(item);
                    mSkuItemBean=null;
                }
            }
        });
        // A programmatic setChecked also fires the listener above, but isPressed is false then, so
        // binding neither changes the selection nor posts events.
        checkBox.setChecked(item.isCheck);
    }
}
