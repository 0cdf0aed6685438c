/*
 * Confirmation screen shown after a purchase. The "type" int extra picks the heading and title
 * texts, and two buttons either just close the screen or open MyOrderActivity with CATEGORY 2
 * before closing.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.utils.StatusBarUtils;

public class SuccessfulActivity extends BaseActivity {
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.top_tv)
    TextView  topTv;
    @BindView(R.id.sure_btn)
    Button    sureBtn;
    @BindView(R.id.guang_btn)
    Button    guangBtn;
    @BindView(R.id.titleBar)
    TitleBar  titleBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_successful;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        // A missing extra defaults to 1, which matches neither branch below, so the layout's own
        // texts stay. Types 2 and 6 both set the same payment-success heading and title.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            topTv.setText("订单支付成功");
            titleBar.titleText.setText("支付成功");
        } else if (type == 6) {
            topTv.setText("订单支付成功");
            titleBar.titleText.setText("支付成功");
        }
    }

    @OnClick({R.id.guang_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This button only closes the screen, returning to whatever activity lies beneath it.
            case R.id.guang_btn:
                finish();
                break;
            case R.id.sure_btn:
                // Opens the order list with CATEGORY 2. Calling finish right after startActivity
                // means Back from the orders screen does not return here.
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("CATEGORY", 2);
                startActivity(intent);
                finish();
                break;
            default:
        }
    }
}
