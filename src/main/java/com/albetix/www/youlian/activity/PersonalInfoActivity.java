/*
 * Shows and edits the profile returned by userInfoRequest: avatar, real name, nickname, sex and
 * birthday. onCreate records the real screen width, sets up the single-image picker and the title
 * bar's save action, then loads the profile into the item views. Sex and birthday are picked from
 * bottom pickers that are built on first use and then reused. A new avatar is compressed and
 * uploaded at once, and only the URL the server returns is kept in imgUrl. Saving sends both text
 * fields, mSexId, the shown birthday text and imgUrl, then posts an update event and closes the
 * screen.
 */
package com.albetix.www.youlian.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.TimeUtil;
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.hyphenate.easeui.utils.PermissionHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.CardBean;
import com.albetix.www.youlian.beans.UserInfoBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.CommonItemView;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.ImagerPickerUtils;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * desc: 个人信息
 */
public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.head_cv)
    CommonItemView headCv;
    @BindView(R.id.sex_cv)
    CommonItemView sexCv;
    @BindView(R.id.date_cv)
    CommonItemView dateCv;
    @BindView(R.id.name_cv)
    CommonItemView nameCv;
    @BindView(R.id.niname_cv)
    CommonItemView ninameCv;
    /**
     * Profile as last loaded; stays null until a load succeeds with non-null data.
     */
    private UserInfoBean.DataBean mData;
    /**
     * Sex picker, created on the first click and reused after that.
     */
    private OptionsPickerView<CardBean> mSinglePicke;//性别
    /**
     * Local path of the last picked avatar image; the header shows it once the upload succeeds.
     */
    private String path;
    private File newFile;
    /**
     * Full display width in pixels, used to stretch the date picker across the screen.
     */
    private int mWidthPixels;
    /**
     * Sex code sent on save. It holds the loaded profile's raw sex field until the user picks one,
     * and then "1", "0" or "2".
     */
    private String mSexId;
    private String mBirthday;
    /**
     * Server URL of the avatar, sent on save. It starts as the loaded URL and is replaced by each
     * successful upload.
     */
    private String imgUrl;
    /**
     * Date picker, built on the first click and reused after that.
     */
    private TimePickerView pvTime;//时间

    @Override
    protected int getLayoutID() {
        return R.layout.activity_personal_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before initListener and initData, which use the bound views.
        super.onCreate(savedInstanceState);
        // 状态栏颜色及状态栏文字颜色
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(PersonalInfoActivity.this, false);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics counts the whole display, so the picker width is not reduced by system
        // bar areas.
        getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        this.mWidthPixels = outMetrics.widthPixels;
        // The image picker is configured here so that the head item can open the image grid later.
        ImagerPickerUtils.initImagePickerSingle();
        initListener();
        initData();
    }

    private void initListener() {
        // The right-hand title bar action is the save button.
        mTitleBar.setRightOnClickListener(v -> {
            editInfo();
        });
    }

    /**
     * Sends nothing and shows a toast if the real name or the nickname is empty. The birthday is
     * read from the date view's text, so it is whatever was loaded or last picked, and it may be
     * empty. Sex and avatar come from mSexId and imgUrl, which are still null if the profile never
     * loaded.
     */
    private void editInfo() {
        String name = nameCv.getEditText().getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, "用户名不能为空");
            return;
        }
        String niName = ninameCv.getEditText().getText().toString();
        if (TextUtils.isEmpty(niName)) {
            ToastUtil.show(this, "昵称不能为空");
            return;
        }
        String data = dateCv.getRightText().getText().toString();
        //弹出loading
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().upUserInfoRequest(name, niName, mSexId, data, imgUrl, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadingDailog.dismiss();
                SmartToast.success(bean.getMsg());
                // Other screens are told that the profile changed before this one finishes.
                EventUtil.post("need_update_user_info");
                finish();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(message);
            }
        });
    }

    /**
     * Loads the profile once at start-up and fills every item view from it. The fields that
     * editInfo sends later, mSexId and imgUrl, are also seeded here.
     */
    private void initData() {
        //弹出loading
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().userInfoRequest(new Bean01Callback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                // 取消loading
                loadingDailog.dismiss();
                // A response without data only hides the loading dialog, so the views stay empty
                // and the fields stay null.
                if (bean.getData() == null)
                    return;
                mData = bean.getData();
                imgUrl = mData.getHeadImgUrl();
                headCv.setRightCircleImg(imgUrl);
                nameCv.getEditText().setText(mData.getRealName());
                ninameCv.getEditText().setText(mData.getNickName());
                // The raw sex field becomes the code to send, while getSex() supplies the text
                // shown in the view.
                mSexId = mData.sex;
                sexCv.getRightText().setText(mData.getSex());
                mBirthday = mData.getBirthday();
                dateCv.getRightText().setText(mBirthday);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // 取消loading
                loadingDailog.dismiss();
                SmartToast.fail(message);
            }
        });
    }

    /**
     * Routes clicks on the three clickable items. Name and nickname are edited in place and are
     * not listed here.
     */
    @OnClick({R.id.head_cv, R.id.date_cv
            , R.id.sex_cv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_cv:
                // The photo source dialog opens only after storage permission is granted.
                PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        showPhotoDialog();
                    }
                });
                break;
            case R.id.sex_cv:
                singlePicke(sexCv.getRightText());
                break;
            case R.id.date_cv:
                initTimePicker(dateCv.getRightText());
                break;

        }
    }


    //选择相册或拍照
    private void showPhotoDialog() {
        // Item 0 opens the grid in capture mode and item 1 in album mode. Any other position
        // starts the grid without the TAKE extra. Every case uses request code 100, which
        // onActivityResult checks.
        DialogClass.showDialog((view, view1, i, l) -> {
            Intent intent = new Intent(PersonalInfoActivity.this, ImageGridActivity.class);
            switch (i) {
                case 0:
                    intent.putExtra("TAKE", true);
                    break;
                case 1:
                    intent.putExtra("TAKE", false);
                    break;
            }
            startActivityForResult(intent, 100);
        }, PersonalInfoActivity.this);
    }

    /**
     * 时间选择
     */
    private void initTimePicker(View view) {//Dialog 模式下，在底部弹出
        // The picker is built once. Its select callback writes the date, formatted by TimeUtil,
        // into the view passed to show.
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                ((TextView) v).setText(TimeUtil.getYearMoonDay2(date.getTime()));
            })
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                            Log.i("pvTime", "onTimeSelectChanged");
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .isDialog(true)
                    .setDividerColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setTitleText("选择日期")
                    .setTitleBgColor(Color.WHITE)
                    .setContentTextSize(15)
                    .setTitleColor(Color.parseColor("#656565"))
                    .setTitleSize(15)
                    .setTitleBgColor(Color.WHITE)
                    .setSubmitColor(Color.parseColor("#F8ABCA"))
                    .setCancelColor(Color.parseColor("#989898"))
                    .setSubCalSize(13)
                    .build();
        }
        // Width and bottom gravity are applied again before each show.
        setWindow(pvTime.getDialog());
        pvTime.show(view);
    }

    /**
     * 设置成从屏幕底部弹出
     */
    private void setWindow(Dialog dialog) {
        // Stretches the picker content to the recorded screen width with no side margins. It also
        // anchors the dialog window to the bottom with a slide animation. If there is no window,
        // only the width change takes effect.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.width = mWidthPixels;
        pvTime.getDialogContainerLayout().setLayoutParams(params);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        }
    }

    //性别
    private void singlePicke(View v) {
        // The select listener keeps the list from the first call, while setPicker gets a new list
        // on each call. Indexes still match because both lists hold the same three entries in the
        // same order. For example, picking the second row gives options1 = 1, so the view shows
        // "女" and mSexId becomes "0".
        List<CardBean> companyList = new ArrayList<>();
        companyList.add(new CardBean("男", "1"));
        companyList.add(new CardBean("女", "0"));
        companyList.add(new CardBean("保密", "2"));
        if (mSinglePicke == null) {
            mSinglePicke = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> {
                CardBean cardBean = companyList.get(options1);
                // cardNo holds the label that is displayed, and abbreviation holds the code that
                // is sent on save.
                String pickerViewText = cardBean.cardNo;
                mSexId = cardBean.abbreviation;
                ((TextView) view).setText(pickerViewText);
            })
                    .setTitleText("选择性别")
                    .setCyclic(false, false, false)//联动
                    .setBgColor(Color.WHITE)//背景色
                    .setDividerColor(Color.WHITE)
                    .setTextColorCenter(Color.BLACK)//选中项目的文字颜色
                    .setContentTextSize(15)
                    .setTitleColor(Color.parseColor("#656565"))
                    .setTitleSize(15)
                    .setTitleBgColor(Color.WHITE)
                    .setSubmitColor(Color.parseColor("#F8ABCA"))
                    .setCancelColor(Color.parseColor("#989898"))
                    .setSubCalSize(13)
                    .build();
        }
        mSinglePicke.setPicker(companyList);
        mSinglePicke.show(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only image-picker results for request 100 with non-null data are handled, and every
        // other result is ignored. Only the first returned item is used.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择器返回的结果码
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> imgList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                path = imgList.get(0).path;
                if (TextUtils.isEmpty(path)) return;
                //压缩并上传头像
                LoadingDailog loadingDailog = DialogClass.showloaddialog("图片上传中", this);
                // The compressed copy is uploaded, but the header later shows the original local
                // file.
                File file = CompressHelper.getDefault(this).compressToFile(new File(path));
                NetApi.newInstance().uploadImgRequest(file, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        loadingDailog.dismiss();
                        SmartToast.success(bean.getMsg());
                        // The response data is cast to a String and kept as the avatar URL for the
                        // next save. On failure imgUrl keeps its previous value.
                        imgUrl = (String) bean.getData();
                        headCv.setRightCircleImg(path);
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        loadingDailog.dismiss();
                        SmartToast.fail(message);
                    }
                });
            }
        }
    }
}
