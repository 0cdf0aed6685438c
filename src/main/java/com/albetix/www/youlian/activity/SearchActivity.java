/*
 * Lets the user type a search term or tap a previous one shown as chips in a flow layout, then
 * opens GoodsListActivity with the term in the "GOODINFO" extra and closes itself. Search history
 * is stored in preferences under "SEACH" as Gson JSON of a SeachBean. initView loads it once, and
 * the adapter and search() then work on the list that bean holds. Each change is saved by
 * re-serialising the whole bean. The trash icon toggles a delete mode that changes both the chip
 * layout and what a chip tap does.
 */
package com.albetix.www.youlian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.utils.MyPreferenceManager;

import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.cy.cyflowlayoutlibrary.FlowLayoutScrollView;
import com.google.gson.Gson;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.SeachBean;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.delete_im)
    ImageView deleteIm;
    @BindView(R.id.seacher_et)
    EditText seacherEt;
    @BindView(R.id.history_tv)
    TextView historyTv;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.id_flowlayout)
    FlowLayoutScrollView idFlowlayout;
    /**
     * This is the same List instance as mSeachBean.seachList, so anything search() appends here is
     * included the next time the bean is serialised.
     */
    private List<String> mSeachList;
    private FlowLayoutAdapter<String> mFlowLayoutAdapter;
    private SeachBean       mSeachBean;
    private Gson            mGson;

    /**
     * When true, chips use item_layout and a tap removes the chip; when false, chips use
     * item_layout2 and a tap searches its text. It starts false on every launch.
     */
    private boolean mDeleteMode;

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        String string = MyPreferenceManager.getString("SEACH", "");
        mGson = new Gson();
        mSeachBean = mGson.fromJson(string, SeachBean.class);
        // If nothing usable is parsed, an empty bean is created, so mSeachList is never null after
        // this point.
        if (mSeachBean == null) {
            mSeachBean = new SeachBean(new ArrayList<String>());
        }
        mSeachList = mSeachBean.seachList;

        mFlowLayoutAdapter = new FlowLayoutAdapter<String>(mSeachList) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String s) {
                holder.setText(R.id.tv, s);
            }

            @Override
            public void onItemClick(int position, String s) {
                if (mDeleteMode) {
                    // The whole bean is saved again right after the removal so the deletion
                    // survives the next launch. The adapter was built on the bean's own list.
                    remove(position);
                    MyPreferenceManager.commitString("SEACH", mGson.toJson(mSeachBean));
                } else {
                    // Outside delete mode, tapping a chip searches its text directly and leaves
                    // the stored history untouched.
                    Intent intent = new Intent(SearchActivity.this, GoodsListActivity.class);
                    intent.putExtra("GOODINFO", s);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public int getItemLayoutID(int position, String s) {
                // The layout is chosen when each item is bound. That is why notifyDataSetChanged,
                // after mDeleteMode flips, redraws every chip in the other style.
                if (mDeleteMode) {
                    return R.layout.item_layout;
                } else {
                    return R.layout.item_layout2;
                }
            }
        };
        seacherEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL comes from a hardware Enter key, and IME_ACTION_SEARCH from the soft
                // keyboard's search button.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                    // A hardware Enter sends both a down event and an up event. Acting only on
                    // ACTION_DOWN, or on the null event of a soft action, runs search once per
                    // press.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search();
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still follows.
                return false;
            }
        });
        //设置数据源
        idFlowlayout.setAdapter(mFlowLayoutAdapter);
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.cancel_tv, R.id.delete_im, R.id.seche_iamge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv: {
                finish();
                break;
            }
            case R.id.delete_im: {
                // Only the flag changes here; the redraw picks the new layouts through
                // getItemLayoutID.
                mDeleteMode = !mDeleteMode;
                mFlowLayoutAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.seche_iamge: {
                search();
                break;
            }
            default:
        }
    }

    private void search() {
        String string = seacherEt.getText().toString();
        // Commas are removed from the term before it is used or stored; for example "red,shoe"
        // becomes "redshoe".
        string = string.replace(",", "");
        // The goods list opens even for an empty term. An empty term only skips the history update
        // below.
        Intent intent = new Intent(SearchActivity.this, GoodsListActivity.class);
        intent.putExtra("GOODINFO", string);
        startActivity(intent);
        if (TextUtils.isEmpty(string)) {
            finish();
            return;
        }
        // A term is stored only once, and a repeated term keeps its first position. For example,
        // with history [shoes], searching "shoes" leaves the list unchanged, but the bean is still
        // written back.
        if (!mSeachList.contains(string)) {
            mSeachList.add(string);
        }
        MyPreferenceManager.commitString("SEACH", mGson.toJson(mSeachBean));
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search;
    }

}
