/*
 * Lets the user create a shipping address or edit an existing one. When started with an "id"
 * extra, onCreate changes the title and initData fetches that address to prefill the form; without
 * the extra the form starts blank. The region picker writes province, city and district into
 * shared fields through setRegion. save() checks the form, then sends an add or an update request
 * depending on mId. On a code 0 reply it posts "address_done" through EventUtil and closes the
 * page.
 */
package com.albetix.www.youlian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.AddressDetailBean;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 新增、编辑收货地址
 */
public class AddAdressActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.region_tv)
    TextView regionTv;
    @BindView(R.id.detail_edit)
    EditText detailEdit;
    @BindView(R.id.default_switch)
    Switch defaultSwitch;
    /**
     * Id of the address being edited, or null in create mode; it decides both the title and which
     * request save() sends.
     */
    private String mId;
    /**
     * Province, city and district as last picked or loaded; save() checks only mProvince, taking
     * it as proof that a region was chosen.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Built on the first tap of region_tv and reused on later taps.
     */
    private OptionsPickerView<String> mRegionPicker;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_adress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        // Read before initData runs, because the detail request is keyed by this id.
        mId = getIntent().getStringExtra("id");
        if (mId != null) {
            titleBar.setTitle("编辑地址");
            initData();
        }
    }

    private void initData() {
        // Both callbacks dismiss the loading dialog, so it closes whether the request succeeds or
        // fails.
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().findOneAddressRequest(mId, new Bean01Callback<AddressDetailBean>() {
            @Override
            public void onSuccess(AddressDetailBean bean) {
                loadingDailog.dismiss();
                AddressDetailBean.DataBean data = bean.getData();
                // A reply without data leaves the form empty and shows no message.
                if (data == null) {
                    return;
                }
                nameEdit.setText(data.getUserName());
                phoneEdit.setText(data.getUserPhone());
                setRegion(data.getProvince(), data.getCity(), data.getDistrict());
                detailEdit.setText(data.getDetailAddress());
                // Server state 0 marks the default address, so the switch is on only for 0; save()
                // maps the switch back to 0 or 1 the same way.
                defaultSwitch.setChecked(data.getAddressState() == 0);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    private void setRegion(String province, String city, String district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        // The region text joins the three parts with single spaces, for example "A B C".
        regionTv.setText(province + " " + city + " " + district);
    }

    @OnClick({R.id.region_tv, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.region_tv:
                showRegionPicker(view);
                break;
            case R.id.sure_btn:
                save();
                break;
        }
    }

    // 省市区：每项为 "省 市 区"
    private void showRegionPicker(View v) {
        // Each entry of address_regions is one "province city district" string, so the picker
        // shows a single flat column of whole regions.
        List<String> regions = Arrays.asList(getResources().getStringArray(R.array.address_regions));
        if (mRegionPicker == null) {
            // Only options1 is used. The chosen entry is split on spaces, so "A B C" becomes
            // province A, city B and district C.
            mRegionPicker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> {
                String[] region = regions.get(options1).split(" ");
                setRegion(region[0], region[1], region[2]);
            })
                    .setTitleText("选择地区")
                    .setBgColor(Color.WHITE)
                    .setTextColorCenter(Color.BLACK)
                    .build();
        }
        // The list is set again on every show, including the first.
        mRegionPicker.setPicker(regions);
        mRegionPicker.show(v);
    }

    private void save() {
        // Fields are checked in form order, and checking stops at the first empty one with its own
        // toast.
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            SmartToast.error("请输入收货人");
            return;
        }
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            SmartToast.error("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(mProvince)) {
            SmartToast.error("请选择所在地区");
            return;
        }
        String detail = detailEdit.getText().toString();
        if (TextUtils.isEmpty(detail)) {
            SmartToast.error("请输入详细地址");
            return;
        }
        // 0 为默认地址
        int state = defaultSwitch.isChecked() ? 0 : 1;
        // One callback serves both the add and the update request.
        Bean01Callback<BaseBean> callback = new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Code 0 means success. Any other code shows the server message and keeps the page
                // open so the user can try again.
                if (baseBean.getCode() == 0) {
                    SmartToast.success(baseBean.getMsg());
                    EventUtil.post("address_done");
                    finish();
                } else {
                    SmartToast.fail(baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.fail(msg);
            }
        };
        // A null mId sends an add request. Otherwise the same fields are sent as an update,
        // together with the id.
        if (mId == null) {
            NetApi.newInstance().addAddressRequest(name, phone, mProvince, mCity, mDistrict, detail, state, callback);
        } else {
            NetApi.newInstance().updAddressRequest(mId, name, phone, mProvince, mCity, mDistrict, detail, state, callback);
        }
    }

    /**
     * @param id 为空时新增地址，否则编辑此地址
     */
    public static void start(Context context, String id) {
        // A null id is stored as a null extra, so getStringExtra returns null and the page opens
        // in create mode.
        Intent intent = new Intent(context, AddAdressActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
