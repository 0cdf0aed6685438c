/*
 * Shows the about screen. start() opens it with no extras, and onCreate tints the status bar with
 * the theme colour, turns off the light status bar style, and fills version_tv with 版本 followed by
 * the app's version name read through SystemUtil.
 */
package com.albetix.www.youlian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.SystemUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.utils.StatusBarUtils;

/**
 * 关于我们：应用名和版本
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Uses a plain Intent with no extras, so the caller only needs a Context that can start
     * activities.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        ((TextView) findViewById(R.id.version_tv)).setText("版本 " + SystemUtil.getVersionName(this));
    }
}
