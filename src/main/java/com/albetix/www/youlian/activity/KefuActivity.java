/*
 * Customer-service chat that reuses ChatActivity2's screen and sending, overriding only how the
 * conversation and title are set up, from Intent extras.
 */
package com.albetix.www.youlian.activity;

import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

/**
 * <p>描述：客服会话，客服号和标题由 IntentBuilder 放入；界面、发送同 ChatActivity2</p>
 */
public class KefuActivity extends ChatActivity2 {

    @Override
    protected void initConversation() {
        titleBar.setTitle(getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME));
        titleBar.rightImage.setVisibility(View.GONE);
        String imNumber = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        // The final true asks the chat manager to create the single-chat conversation for this
        // service number if none exists yet.
        mConversation = EMClient.getInstance().chatManager().getConversation(imNumber, EMConversation.EMConversationType.Chat, true);
    }
}
