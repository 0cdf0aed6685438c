/*
 * A GridLayoutManager that adds no layout behaviour: each constructor passes its arguments
 * straight to the matching superclass constructor.
 */
package com.albetix.www.youlian.ui.weight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class AutoGridLayoutManager extends GridLayoutManager {
    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * This is the form RecyclerView uses when the layout manager is named in XML, where span count
     * and orientation come from attrs.
     */
    public AutoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private int measuredWidth = 0;
    private int measuredHeight = 0;
}
