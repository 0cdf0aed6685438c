/*
 * RecyclerView that adds only constructors plus PageAdapter, an empty abstract adapter base that
 * subclasses extend to supply their own view holders and bindings.
 */
package com.albetix.www.youlian.ui.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 分页显示的 RecyclerView（首页分类入口每页一个）
 */
public class PageRecyclerView extends RecyclerView {

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    //每页的适配器
    public abstract static class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    }
}
