/*
 * Shows a QR code for a download address that carries the current user's id as a parentId query
 * parameter. A share button hands the same address, with a title, a description and the logo
 * bitmap, to ShareManager. onCreate builds the full address once and renders it into the image,
 * and onClick reuses that address. The ShareManager is created on the first press and kept for
 * later ones.
 */
package com.albetix.www.youlian.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.share.ShareAppBean;
import com.albetix.www.youlian.share.ShareManager;
import com.albetix.www.youlian.utils.QRCodeUtil;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.albetix.www.youlian.utils.helper.UserHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareQrActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar       titleBar;
    @BindView(R.id.iv_code)
    ImageView      mIvCode;
    private int                mCode;
    private Bitmap             mQrCodeBitmap;
    private ShareManager       mShareManager;
    /**
     * This holds the base address, and onCreate appends the user query to it. After onCreate the
     * field holds the full address that both the QR code and the share use.
     */
    private String             url = "http://www.download.example:8080/download/register.html";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_share_qr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        String userId = UserHelper.newIntence().getUserId();
        // For example, a user id of 42 turns the base into base + "?parentId=42".
        url = url + "?parentId=" + userId;
        // This renders an 800 by 800 bitmap, black on white, from the UTF-8 text. The remaining
        // arguments are passed straight to QRCodeUtil.
        mQrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        mIvCode.setImageBitmap(mQrCodeBitmap);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ShareQrActivity.class));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent event) {

    }

    @OnClick(R.id.btn_share)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                // The manager is built lazily and reused, so repeated presses share one instance.
                if (mShareManager == null) {
                    mShareManager = new ShareManager(this);
                }
                ShareAppBean shareAppBean = new ShareAppBean();
                shareAppBean.setUrl(url);
                shareAppBean.setDescription("腻歪生活");
                shareAppBean.setTitle("腻歪生活");
                // The logo is decoded from resources again on every press.
                shareAppBean.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
                mShareManager.setShareInfo(shareAppBean);
                break;
            default:
        }
    }
}
