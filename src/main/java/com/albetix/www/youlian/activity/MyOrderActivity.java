/*
 * Shows the user's orders in a paging view with a sliding tab strip, opening on the tab given by
 * the "CATEGORY" extra. The title bar's right button toggles a search input row. The typed text is
 * posted on the event bus under the key "order_up" when the keyboard's search or enter action
 * fires, or when the search button is tapped. Any receiver of that key acts on the text; this
 * class does not filter anything itself.
 */
package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.OrderViewPageAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.utils.StatusBarUtils;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar         titleBar;
    @BindView(R.id.et_input)
    EditText         mEtInput;
    @BindView(R.id.ll_input)
    LinearLayout     mLlInput;
    @BindView(R.id.slidingTabLayout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.order_viewPager)
    ViewPager               orderViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        initView();
    }
    private void initView() {
        // Pages within six positions of the current one stay alive, so switching tabs does not
        // rebuild them.
        orderViewPager.setOffscreenPageLimit(6);
        orderViewPager.setAdapter(new OrderViewPageAdapter(getSupportFragmentManager()));
        // The adapter is set first because the tab strip builds its tabs from it.
        slidingTabLayout.setViewPager(orderViewPager);
        // Defaults to the first tab when the extra is absent.
        int current_tab = getIntent().getIntExtra("CATEGORY", 0);
        slidingTabLayout.setCurrentTab(current_tab);
        // The right text is set only once. The toggle below only switches whether rightText or
        // rightImage is visible.
        titleBar.rightText.setText("取消");
        titleBar.setRightOnClickListener(view -> {
            // The input row's visibility decides the direction: when hidden, it is shown together
            // with the right text; when visible, it is hidden and the right image returns.
            if (mLlInput.getVisibility() == View.GONE) {
                mLlInput.setVisibility(View.VISIBLE);
                titleBar.rightText.setVisibility(View.VISIBLE);
                titleBar.rightImage.setVisibility(View.GONE);
            } else {
                mLlInput.setVisibility(View.GONE);
                titleBar.rightText.setVisibility(View.GONE);
                titleBar.rightImage.setVisibility(View.VISIBLE);
            }
        });
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_NULL covers the enter key and IME_ACTION_SEARCH covers the keyboard's search
                // key. With a key event, only the down action posts, so one press posts once.
                if (i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        EventUtil.post("order_up",mEtInput.getText().toString());
                    }
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_order;
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // Posts the same event as the editor action, so the button and the keyboard search behave
        // the same way.
        EventUtil.post("order_up",mEtInput.getText().toString());
    }
}
