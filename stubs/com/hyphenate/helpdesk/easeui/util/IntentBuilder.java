// 本地替代：环信客服 easeui 的 IntentBuilder（原库不可得）：为客服会话界面（目标类）建 Intent，客服号、标题等作为 extra
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {

    public static final String EXTRA_SERVICE_IM_NUMBER = "im_number";
    public static final String EXTRA_TITLE_NAME = "title_name";
    public static final String EXTRA_SHOW_NICK = "show_nick";

    private final Context mContext;
    private Class<?> mTargetClass;
    private String mServiceIMNumber;
    private String mTitleName;
    private boolean mShowUserNick;

    public IntentBuilder(Context context) {
        mContext = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        mTargetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        mServiceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        mTitleName = titleName;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        mShowUserNick = showUserNick;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(mContext, mTargetClass);
        intent.putExtra(EXTRA_SERVICE_IM_NUMBER, mServiceIMNumber);
        intent.putExtra(EXTRA_TITLE_NAME, mTitleName);
        intent.putExtra(EXTRA_SHOW_NICK, mShowUserNick);
        return intent;
    }
}
