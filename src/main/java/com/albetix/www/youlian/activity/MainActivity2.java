/*
 * Main screen with a bottom bar made of the child views of a LinearLayout, where changeIndex is
 * the single path that switches pages. changeIndex sets the status bar style, refreshes the unread
 * count on pages 0 and 1, and sends users without a token to login instead of opening pages 2 to
 * 4. Otherwise it disables the chosen child and moves the pager without animation. The index comes
 * from the "pos" extra at creation and in onNewIntent, from taps, and from saved state. The chat
 * login runs only when no earlier session exists, and location is a request stopped in the
 * listener.
 */
package com.albetix.www.youlian.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.licheedev.myutils.LogPlus;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.MainViewPageAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.UnReadBean;
import com.albetix.www.youlian.db.hx.UserCacheManager;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.NoSrcollViewPage;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.albetix.www.youlian.utils.Utils;
import com.albetix.www.youlian.utils.helper.UserHelper;
import com.zaaach.citypicker.model.LocatedCity;

import org.greenrobot.eventbus.EventBus;

public class MainActivity2 extends BaseActivity {


    @BindView(R.id.main_viewPage)
    NoSrcollViewPage mainViewPage;
    @BindView(R.id.container)
    LinearLayout     mContainer;
    private MainViewPageAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main2;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent stores the new intent, so getIntent and its "pos" extra now refer to it rather
        // than to the intent the activity was created with.
        setIntent(intent);
        changeIndex(getIntent().getIntExtra("pos", 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        loginHx();
        String userId = getIntent().getStringExtra("userId");
        // When the launch intent names a user, the chat screen opens at once, without waiting for
        // the chat login.
        if (userId != null) {
            ChatActivity2.start(this, userId, getIntent().getStringExtra("name"));
        }
        initLocation();
    }

    public AMapLocationClient locationClient;//声明AMapLocationClient类对象

    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(Utils.getDefaultOption());
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    private void loginHx() {

        // With an existing chat session, the code only loads groups and conversations and saves
        // the user cache. Otherwise the same work runs after a login that uses the stored phone
        // and token, or "1" for both when no phone is stored.
        boolean loggedIn = ChatClient.getInstance().isLoggedInBefore();
        if (!loggedIn) {
            UserHelper userHelper = UserHelper.newIntence();
            String userName = "1";
            String phone = userHelper.getPhone();
            if (!TextUtils.isEmpty(phone)) userName = phone;
            ChatClient.getInstance().login(userName, TextUtils.isEmpty(phone) ? userName : userHelper.getToken(), new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {
                    Log.d("main", "登录客服服务器成功！");
                    //加载群聊列表
                    EMClient.getInstance().groupManager().loadAllGroups();
                    //加载聊天会话
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("main", "登录聊天服务器成功！");
                    //保存环信key对象
                    UserHelper userHelper = UserHelper.newIntence();
                    UserCacheManager.save(userHelper.getPhone(), userHelper.getNickName(), userHelper.getHeadUrl());
                }

                @Override
                public void onError(int code, String error) {
                    // Failures are only logged, with no retry.
                    Log.d("main", "登录客服服务器失败！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        } else {
            EMClient.getInstance().groupManager().loadAllGroups();
            //加载聊天会话
            EMClient.getInstance().chatManager().loadAllConversations();
            //保存环信key对象
            UserHelper userHelper = UserHelper.newIntence();
            UserCacheManager.save(userHelper.getPhone(), userHelper.getNickName(), userHelper.getHeadUrl());

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread count each time the screen comes back to the foreground.
        getUnread();

    }

    private void getUnread() {
        // No request is made when no token is stored.
        if (TextUtils.isEmpty(UserHelper.newIntence().getToken())) return;
        NetApi.newInstance().findUserUnreadMsg(new Bean01Callback<UnReadBean>() {
            @Override
            public void onSuccess(UnReadBean unReadBean) {
                // A null bean stops here. Otherwise the unread message count is posted under the
                // key "un_read" for any listener.
                if (unReadBean == null) return;

                EventUtil.post("un_read",unReadBean.getData().getUnreadMsgNum());

            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
    }

    private void initView() {
        mAdapter = new MainViewPageAdapter(getSupportFragmentManager());
        mainViewPage.setAdapter(mAdapter);
        // Pages within five positions of the current one stay alive, so switching pages does not
        // rebuild their fragments.
        mainViewPage.setOffscreenPageLimit(5);
        // Click listeners are set on the bar before the first changeIndex picks the start page
        // from "pos", which defaults to 0.
        initBottom();
        changeIndex(getIntent().getIntExtra("pos", 0));
    }

    private void initBottom() {
        int childCount = mContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {

            // The index is looked up at click time with indexOfChild, not captured from i, so it
            // matches the child's position in the container when tapped.
            final View child = mContainer.getChildAt(i);
            child.setOnClickListener(view ->
                    changeIndex(mContainer.indexOfChild(child))
            );

        }
    }

    /**
     * Last page actually shown. It restores the status bar style when a login redirect cancels a
     * switch, and it is saved in onSaveInstanceState.
     */
    private int old_pos = 0;

    public void changeIndex(int pos) {
        // Page 1 calls setLightStatusBar with true, and pages 0, 2, 3 and 4 call it with false.
        // Any other index leaves the bar as it is.
        switch (pos) {
            case 0:
            case 2:
            case 3:
            case 4:

                StatusBarUtils.setLightStatusBar(this, false);
                break;
            case 1:

                StatusBarUtils.setLightStatusBar(this, true);
                break;
        }
        if (pos == 0 || pos == 1)
        getUnread();

        // Pages 2 to 4 need a token. Without one, the bar goes back to the style for old_pos, the
        // login screen opens, and the page and old_pos stay unchanged. Example: on page 1 with no
        // token, tapping index 3 calls setLightStatusBar(true) and stays on page 1.
        if (pos == 2 || pos == 3 || pos == 4) {
                String token = UserHelper.newIntence().getToken();
                if (TextUtils.isEmpty(token)) {
                    StatusBarUtils.setLightStatusBar(this, old_pos == 1);
                    LoginActivity.start(this);
                    return;
                }
        }
        int childCount = mContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The chosen child is disabled and all others are enabled. A disabled view does not
            // fire its click listener, so tapping the current item again does nothing.
            mContainer.getChildAt(i).setEnabled(i != pos);
        }
        old_pos = pos;
        // Passing false switches pages without the scroll animation.
        mainViewPage.setCurrentItem(pos, false);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves old_pos so onRestoreInstanceState can reselect the page through changeIndex, which
        // repeats the login and status bar checks.
        outState.putInt(POSITION, old_pos);


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is missing, so the first page is the fallback.
        int pos = savedInstanceState.getInt(POSITION);
        changeIndex(pos);
    }

    public static final String POSITION = "position";

    /**
     * Puts the page index in "pos". If the intent reaches a running instance through onNewIntent,
     * the same extra selects the page there.
     */
    public static void start(Context context, int page) {
        Intent intent = new Intent(context, MainActivity2.class);
        intent.putExtra("pos", page);
        context.startActivity(intent);
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms finish the activity. The first press, or any press
            // after a longer gap, only shows a toast and records its time.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @TargetApi(23)
    private void requestPermissions() {

    }

    /**
     * Logs every result and posts a LocatedCity only when the error code is 0. The client is
     * stopped after each callback.
     */
    AMapLocationListener locationListener = location -> {
        LogPlus.e(Utils.getLocationStr(location));
        if (location.getErrorCode() == 0)
            EventBus.getDefault().post(new LocatedCity(location.getCity(),location.getProvince(),location.getCityCode()));
        locationClient.stopLocation();
    };
}
