/*
 * Shows the user's two payment QR codes and lets either one be replaced by an uploaded image.
 * onCreate sets up the status bar and the single-image picker, then initQrImg fetches both code
 * URLs and loads them into the zfb and wx image views. Tapping either upload label records which
 * slot is being replaced in type, asks for storage permission, and opens a dialog that launches
 * the picker with request code 100. onActivityResult takes the picked path, compresses the file
 * and uploads it with type. On success it shows the local image in the slot that type names.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.hyphenate.easeui.utils.PermissionHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.QrBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.ImagerPickerUtils;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;

public class QrCodeActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.zfb_img)
    ImageView mZfbImg;
    @BindView(R.id.zfb_tv)
    TextView mZfbTv;
    @BindView(R.id.zfb_qr_img)
    ImageView mZfbQrImg;
    @BindView(R.id.zfb_updata)
    TextView mZfbUpdata;
    @BindView(R.id.wx_img)
    ImageView mWxImg;
    @BindView(R.id.wx_tv)
    TextView mWxTv;
    @BindView(R.id.wx_qr_img)
    ImageView mWxQrImg;
    @BindView(R.id.wx_updata)
    TextView mWxUpdata;
    /**
     * Path of the last picked image. It is set in onActivityResult and read again in the upload
     * callback to show the new code.
     */
    private String path;
    /**
     * Slot being replaced: 0 for the zfb views, 1 for the wx views. onViewClicked sets it before
     * the picker opens. It is read both for the upload and to choose which view to refresh, so it
     * must keep its value through the round trip to the picker.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        // 修改顶部状态栏颜色
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        // Configures the shared picker for single selection, which is why onActivityResult reads
        // only the first returned item.
        ImagerPickerUtils.initImagePickerSingle();
        initQrImg();
    }

    /**
     * 收款二维码
     */
    private void initQrImg() {
        // The callback captures this dialog and dismisses it on both success and failure, so every
        // outcome of the request closes it.
        LoadingDailog dailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().findAllQRCodeRequest(new Bean01Callback<QrBean>() {
            @Override
            public void onSuccess(QrBean qrBean) {
                dailog.dismiss();
                QrBean.DataBean dataBean = qrBean.getData();
                // A response without data leaves both image views as they were. The dialog is
                // already dismissed by this point.
                if (dataBean == null) {
                    return;
                }
                GlideUtil.loadImg(base, dataBean.getAlipayQrCodeUrl(), mZfbQrImg);
                GlideUtil.loadImg(base, dataBean.getWeChatQrCodeUrl(), mWxQrImg);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    @OnClick({R.id.zfb_updata, R.id.wx_updata})
    public void onViewClicked(View view) {
        // The two branches differ only in the slot number. The photo dialog opens only after
        // storage permission is granted.
        switch (view.getId()) {
            case R.id.zfb_updata:
                type = 0;
                PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        showPhotoDialog();
                    }
                });
                break;
            case R.id.wx_updata:
                type = 1;
                PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        showPhotoDialog();
                    }
                });
                break;
        }
    }

    private void showPhotoDialog() {
        // Dialog row 0 passes TAKE true to the picker and row 1 passes false. Any other row starts
        // it with no TAKE extra. onActivityResult matches on request code 100.
        DialogClass.showDialog((parent, view, position, id) -> {
            Intent intent = new Intent(this, ImageGridActivity.class);
            switch (position) {
                case 0:
                    intent.putExtra("TAKE", true);
                    break;
                case 1:
                    intent.putExtra("TAKE", false);
                    break;
            }
            startActivityForResult(intent, 100);
        }, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择器返回选中结果
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 100) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    path = images.get(0).path;

                    if (!TextUtils.isEmpty(path)) {
                        LoadingDailog dailog = DialogClass.showloaddialog("图片上传中", this);
                       // The compressed copy is what gets uploaded, while the original path is
                       // what gets displayed afterwards.
                       File  file = CompressHelper.getDefault(this).compressToFile(new File(path));

                        NetApi.newInstance().addQRCodeRequest(type, file, new Bean01Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                dailog.dismiss();
                                SmartToast.success(baseBean.getMsg());
                                // type is read when the response arrives: 0 loads path into
                                // mZfbQrImg, 1 into mWxQrImg.
                                GlideUtil.loadImg(base, path, type == 0 ? mZfbQrImg : mWxQrImg);
                            }

                            @Override
                            public void onFailure(String msg, Throwable e) {
                                dailog.dismiss();
                                SmartToast.fail(msg);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qr_code2;
    }
}
