/*
 * Shows the category page. onViewCreated builds a left list of top-level categories and a
 * three-column right grid, lazyLoadData fetches the categories, and selectOne rebuilds the right
 * side as a title row followed by that category's subcategories. A sticky category event from the
 * home page may arrive before or after the data, so its id is parked in mSelectId and applied by
 * whichever of the two comes second. Tapping a subcategory opens the goods list with that
 * subcategory's id.
 */
package com.albetix.www.youlian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.GoodsListActivity;
import com.albetix.www.youlian.adapter.ClassOneAdapter;
import com.albetix.www.youlian.adapter.ClassifyDetailAdapter;
import com.albetix.www.youlian.beans.CategoryOneBean;
import com.albetix.www.youlian.beans.HomePageBean;
import com.albetix.www.youlian.beans.RightBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类页：左边一级分类，右边所选一级分类下的二级分类
 */
public class ClassifyFragment extends BaseCommonFragment {

    @BindView(R.id.status_view)
    View mStatusView;
    @BindView(R.id.left_recycler)
    RecyclerView leftRecycler;
    @BindView(R.id.right_recycler)
    RecyclerView rightRecycler;

    private List<CategoryOneBean.DataBean> mOneList = new ArrayList<>();
    private List<RightBean> mRightList = new ArrayList<>();
    private ClassOneAdapter mOneAdapter;
    private ClassifyDetailAdapter mRightAdapter;
    //首页入口点的一级分类，数据到了再选中
    private int mSelectId = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, before the views exist, means a sticky event posted earlier is
        // delivered right away; onCategoryEvent checks that the adapter and the data are ready
        // before using them.
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so events stop once the
        // fragment is destroyed.
        EventUtil.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams lp = mStatusView.getLayoutParams();
        // Sets the placeholder's height from getStatusHeight, so the content below starts under
        // it.
        lp.height = getStatusHeight(mActivity);
        mStatusView.setLayoutParams(lp);

        leftRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mOneAdapter = new ClassOneAdapter(mActivity, R.layout.item_class_one, mOneList);
        // Clicking a left item reselects that position, which replaces the whole right list.
        mOneAdapter.setOnItemOnClickListener((v, position) -> selectOne(position));
        leftRecycler.setAdapter(mOneAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows span all three columns and subcategories take one each, so every
                // category's title starts a row of its own.
                return mRightList.get(position).isTitle ? 3 : 1;
            }
        });
        rightRecycler.setLayoutManager(layoutManager);
        mRightAdapter = new ClassifyDetailAdapter(mActivity, mRightList);
        mRightAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                RightBean bean = mRightList.get(position);
                // Title rows ignore clicks; only subcategory cells open the goods list.
                if (bean.isTitle) return;
                Intent intent = new Intent(mActivity, GoodsListActivity.class);
                // The subcategory id is passed as a String under the key CATID.
                intent.putExtra("CATID", String.valueOf(bean.id));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rightRecycler.setAdapter(mRightAdapter);
    }

    @Override
    protected void lazyLoadData() {
        NetApi.newInstance().getGoodsCategory(new Bean01Callback<CategoryOneBean>() {
            @Override
            public void onSuccess(CategoryOneBean bean) {
                // Stops if data is missing or if leftRecycler is null, meaning the view bindings
                // were cleared while the request ran.
                if (bean.data == null || leftRecycler == null) return;
                mOneList.clear();
                mOneList.addAll(bean.data);
                // Applies any id that a home entry sent first. With mSelectId at -1, or with an id
                // not in the list, indexOf returns 0 and the first category is shown.
                selectOne(indexOf(mSelectId));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.fail(msg);
            }
        });
    }

    //选中一级分类，右边换成它的二级分类
    private void selectOne(int position) {
        mOneAdapter.setCheckedPosition(position);
        mRightList.clear();
        // Guards against an empty list, where indexOf still returns 0; the right side is then just
        // cleared. For a category with 4 children, the right side gets 5 rows: 1 title and 4
        // cells.
        if (position < mOneList.size()) {
            CategoryOneBean.DataBean one = mOneList.get(position);
            mRightList.add(new RightBean(one.name));
            if (one.childList != null) {
                for (CategoryOneBean.DataBean.ChildBean child : one.childList) {
                    mRightList.add(new RightBean(child.id, child.name, child.imgsrc));
                }
            }
        }
        mRightAdapter.notifyDataSetChanged();
    }

    private int indexOf(int id) {
        for (int i = 0; i < mOneList.size(); i++) {
            if (mOneList.get(i).id == id) return i;
        }
        // Returns 0 when nothing is found, which is also a valid index, so callers cannot tell a
        // miss from the first item.
        return 0;
    }

    //首页分类入口
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCategoryEvent(@NonNull HomePageBean.DataBean.CategoryListBean bean) {
        // Removes the sticky event at once so the same entry is not delivered again the next time
        // a subscriber registers.
        EventBus.getDefault().removeStickyEvent(bean);
        mSelectId = bean.id;
        // If the views or the data are not ready yet, only mSelectId is stored, and lazyLoadData
        // applies it once the categories arrive.
        if (mRightAdapter != null && !mOneList.isEmpty()) {
            selectOne(indexOf(mSelectId));
        }
    }
}
