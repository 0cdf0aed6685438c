// 本地替代：cn.dlc 公共库 SpacesItemDecoration 的小实现（原库不可得）：相邻条目之间留出横向、纵向间距（像素）
package cn.dlc.commonlibrary.utils.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 每个条目四周各留一半，相邻条目之间正好是给定的间距
        outRect.set(mHorizontal / 2, mVertical / 2, mHorizontal - mHorizontal / 2, mVertical - mVertical / 2);
    }
}
