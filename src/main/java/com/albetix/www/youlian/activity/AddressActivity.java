/*
 * Shows the user's saved addresses and lets them add, edit, delete or change the state of an
 * address. When it is launched with a non-zero code, it also works as a picker that returns the
 * tapped address. initData fetches the full list and hands it to the adapter. Delete and state
 * requests call initData again only when the server code is 0, and an "address_done" event also
 * triggers a reload.
 */
package com.albetix.www.youlian.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.AddressAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.AddressListBean;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 地址本
 */
public class AddressActivity extends BaseActivity {

    /**
     * Launch code from start. 0 means browse only, and any other value means a tapped item is
     * returned to the caller. The same value is the request code that start uses.
     */
    private int mCode;
    private AddressAdapter mAdapter;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.adrss_recycler)
    RecyclerView adrssRecycler;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_adress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        mCode = getIntent().getIntExtra("code", 0);
        // Starts with an empty list; initData replaces the contents once the server responds.
        List<AddressListBean.DataBean> list = new ArrayList<>();
        adrssRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter(this, list);
        adrssRecycler.setAdapter(mAdapter);
        // Opens the add-address screen. The list is not reloaded here; a reload comes through the
        // "address_done" event.
        titleBar.rightText.setOnClickListener(v -> {
            startActivity(AddAdressActivity.class);
        });

        initListener();
        initData();
    }

    private void initListener() {
        // In picker mode the tapped address is returned under "ADDRESSBEAN" with result code 1000
        // and the screen closes, so the caller has to check for 1000. With code 0, taps do
        // nothing.
        mAdapter.setOnItemOnClickListener((holder, position) -> {
            if (mCode == 0) return;
            Intent intent = new Intent();
            intent.putExtra("ADDRESSBEAN", mAdapter.getDatas().get(position));
            setResult(1000, intent);
            finish();
        });
        mAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void delete(String id) {
                // Deletion goes through a confirm dialog. Only the positive button sends the
                // request, and the dialog is dismissed whichever button was pressed.
                DialogClass.showSelectDialog(base, "地址", "是否确认删除？", (dialog, which) -> {
                    dialog.dismiss();
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        delAdd(id);
                    }
                });
            }

            @Override
            public void edit(String id) {
                AddAdressActivity.start(base, id);
            }

            @Override
            public void state(String id) {
                upState(id);
            }
        });
    }

    /**
     * Asks the server to change the state of address id. The server message is toasted whatever
     * the code, but the list reloads only when the code is 0, so a rejected change leaves the list
     * as shown.
     */
    private void upState(String id) {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(AddressActivity.this);
        NetApi.newInstance().updAddressStateRequest(id, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadingDailog.dismiss();
                SmartToast.success(baseBean.getMsg());
                if (baseBean.getCode() == 0) {
                    initData();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    /**
     * Deletes address id, with the same rule as upState: toast the message, and reload only on
     * code 0.
     */
    private void delAdd(String id) {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(AddressActivity.this);
        NetApi.newInstance().delAddressRequest(id, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadingDailog.dismiss();
                SmartToast.success(baseBean.getMsg());
                if (baseBean.getCode() == 0) {
                    initData();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    /**
     * Fetches every address and replaces the adapter's data. A null payload leaves the list
     * untouched, while a non-null list, even an empty one, replaces it.
     */
    private void initData() {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(AddressActivity.this);
        NetApi.newInstance().findAllAddressRequest(new Bean01Callback<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean addressListBean) {
                loadingDailog.dismiss();
                List<AddressListBean.DataBean> data = addressListBean.getData();
                if (data == null) {
                    return;
                }
                mAdapter.setNewData(data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent tag) {
        // Reloads the list when the event matches "address_done".
        if (tag.equals("address_done")) {
            initData();
        }
    }


    /**
     * The code is used both as the extra and as the request code. Passing 0 opens browse mode,
     * although a result is still requested.
     */
    public static void start(Activity base, int code) {
        Intent intent = new Intent(base, AddressActivity.class);
        intent.putExtra("code", code);
        base.startActivityForResult(intent, code);
    }
}
