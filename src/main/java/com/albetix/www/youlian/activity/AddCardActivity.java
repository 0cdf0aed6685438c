/*
 * Collects a receiving bank card's bank, branch, card number, holder name and reserved phone, then
 * either adds a new card or updates an existing one. Which of the two happens depends on whether
 * an "id" extra was passed. With an id, initData fetches the card and pre-fills the form. Tapping
 * the bank field opens BankCardListActivity, and onActivityResult writes the chosen bank name
 * back. onViewClicked checks the five fields and then calls addCard or upCard, which post
 * "bank_update" on success and finish once the success dialog closes.
 */
package com.albetix.www.youlian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BankInfoBean;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.dialog.StateDialog;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;

public class AddCardActivity extends BaseActivity {
    @BindView(R.id.cardNo_edit)
    EditText cardNoEdit;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phoneNo_edit)
    EditText phoneNoEdit;
    @BindView(R.id.bank_name_et)
    EditText bankNameEt;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.brach_name_et)
    EditText branchNameEt;
    /**
     * Card id from the launching intent; null means add mode and non-null means edit mode. It is
     * read once in onCreate and decides both whether the form is pre-filled and which request the
     * confirm button sends.
     */
    private String mId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        mId = getIntent().getStringExtra("id");
        // Only edit mode loads existing data; in add mode the form starts empty.
        if (mId != null)
            initData();
        //选择银行
        bankNameEt.setOnClickListener(v -> startActivityForResult(new Intent(base, BankCardListActivity.class), 100));
    }

    /**
     * Loads the card identified by mId and copies its five values into the form. The loading
     * dialog is dismissed on both success and failure, and a null data payload leaves the fields
     * as they were.
     */
    private void initData() {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(AddCardActivity.this);
        NetApi.newInstance().findBankCardRequest(mId, new Bean01Callback<BankInfoBean>() {
            @Override
            public void onSuccess(BankInfoBean bankInfoBean) {
                loadingDailog.dismiss();
                BankInfoBean.DataBean data = bankInfoBean.getData();
                if (data ==null){
                    return;
                }
                bankNameEt.setText(data.getBankName());
                cardNoEdit.setText(data.getBankNumber());
                nameEdit.setText(data.getCardHolder());
                phoneNoEdit.setText(data.getBankCellphone());
                branchNameEt.setText(data.getBranchBankName());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });

    }


    /**
     * Checks stop at the first empty field, in the order bank, branch, card number, holder name,
     * phone, so each tap shows at most one error toast. Emptiness is the only check, so input made
     * only of spaces passes.
     */
    @OnClick(R.id.sure_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                String bankName = bankNameEt.getText().toString();
                if (TextUtils.isEmpty(bankName)) {
                    SmartToast.error("请输入您的银行名称");
                    return;
                }
                String brachName = branchNameEt.getText().toString();
                if (TextUtils.isEmpty(brachName)) {
                    SmartToast.error("请输入您的银行支行名称");
                    return;
                }
                String cardNo = cardNoEdit.getText().toString();
                if (TextUtils.isEmpty(cardNo)) {
                    SmartToast.error("请输入您的卡号");
                    return;
                }
                String name = nameEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    SmartToast.error("请输入您的真实名称");
                    return;
                }
                String phoneNo = phoneNoEdit.getText().toString();
                if (TextUtils.isEmpty(phoneNo)) {
                    SmartToast.error("请输入您的银行预留号码");
                    return;
                }
                // Same rule as onCreate: a null mId sends an add request, otherwise an update for
                // that id.
                if (mId ==null){
                    addCard(bankName, cardNo, name, phoneNo,brachName);
                }else {
                    upCard(bankName, cardNo, name, phoneNo,brachName);
                }
                break;
        }
    }

    /**
     * Sends the edited values for card mId. On success it posts "bank_update" so BankCardActivity
     * reloads its list. It finishes only when the success dialog is dismissed, so the user sees
     * the confirmation first.
     */
    private void upCard(String bankName, String cardNo, String name, String phoneNo, String brachName) {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(AddCardActivity.this);
        NetApi.newInstance().updBankCardRequest(mId, bankName, cardNo, name, phoneNo, brachName, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadingDailog.dismiss();
                StateDialog stateDialog = new StateDialog(base);
                stateDialog.showSuccess("修改成功");
                EventUtil.post("bank_update");
                stateDialog.setOnDismissListener(dialog -> finish());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    /**
     * Same flow as upCard but creates a card, so no id is sent.
     */
    private void addCard(String bankName, String cardNo, String name, String phoneNo, String brachName) {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(AddCardActivity.this);
        NetApi.newInstance().addBankCardRequest(bankName, cardNo, name, phoneNo, brachName, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadingDailog.dismiss();
                StateDialog stateDialog = new StateDialog(base);
                stateDialog.showSuccess("添加成功");
                EventUtil.post("bank_update");
                stateDialog.setOnDismissListener(dialog -> finish());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code rather than the request code. BankCardListActivity returns
        // 100 with the chosen name in the "bank" extra.
        if (resultCode == 100 && data != null) {
            bankNameEt.setText(data.getStringExtra("bank"));
        }
    }

    /**
     * 银行卡添加界面
     *
     * @param context 上下文
     * @param id 如果此id为空，那么为添加银行卡页面，否则为编辑银行卡页面
     */
    public static void start(Context context, String id) {
        // BankCardActivity opens this screen through startActivity with no id extra, which also
        // leaves mId null and gives add mode.
        Intent intent = new Intent(context, AddCardActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
