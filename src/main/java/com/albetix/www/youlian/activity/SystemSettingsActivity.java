/*
 * Settings screen that shows the cache size and the app version in item rows, and routes taps to
 * change-password, cache clearing, about and logout. Cache clearing and logout first ask for
 * confirmation in a dialog and act only on the positive button. Logout signs out of ChatClient and
 * then sends the user back to login through LoginHelper, without waiting for the logout callback.
 */
package com.albetix.www.youlian.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.SystemUtil;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.ui.weight.CommonItemView;
import com.albetix.www.youlian.utils.DataCleanManager;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.albetix.www.youlian.utils.helper.LoginHelper;

public class SystemSettingsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar  titleBar;
    @BindView(R.id.Modify_passworld_civ)
    CommonItemView ModifyPassworldCiv;
    @BindView(R.id.huancun_civ)
    CommonItemView huancunCiv;
    @BindView(R.id.tuisong_cb)
    CheckBox       tuisongCb;
    @BindView(R.id.version_civ)
    CommonItemView versionCiv;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_system_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        try {
            // Computing the size can throw. A failure is only printed, and the row keeps whatever
            // right text the layout gave it.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(base);
            huancunCiv.getRightText().setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version row shows the installed version name, read each time the screen is created.
        versionCiv.getRightText().setText(SystemUtil.getVersionName(this));
    }

    @OnClick({R.id.Modify_passworld_civ, R.id.about_civ, R.id.btn_exit,R.id.huancun_civ, 2131231553})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Modify_passworld_civ://修改密码
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.huancun_civ://缓存
                // The dialog closes on any button, but only BUTTON_POSITIVE clears the cache.
                DialogClass.showSelectDialog(this, "提醒", "是否清除缓存？", (dialog, which) -> {
                    dialog.dismiss();
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        DataCleanManager.clearAllCache(this);
                        // After clearing, the row shows a fixed "0.0M" instead of measuring the
                        // cache again.
                        huancunCiv.getRightText().setText("0.0M");
                        SmartToast.success("清除完毕");
                    }
                });
                break;
            case R.id.about_civ://关于我们
                AboutUsActivity.start(this);
                break;
            case R.id.btn_exit://退出
                // Same confirmation pattern as cache clearing: dismiss first, then act only on the
                // positive button.
                DialogClass.showSelectDialog(this, "提醒", "是否确认退出？", (dialog, which) -> {
                    dialog.dismiss();
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // All three callback methods do nothing, so the outcome of the logout is
                        // never inspected.
                        ChatClient.getInstance().logout(true, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                        // This runs as soon as logout returns, not from onSuccess, so the user is
                        // sent to login whether or not the chat logout succeeds.
                        LoginHelper.goLoginAgain(base, "操作成功");
                    }
                });
                break;
            default:
        }
    }
}
