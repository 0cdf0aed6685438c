/*
 * Hosts the app's five-tab main screen, where a TabLayout of custom tab views and a paging view
 * backed by MainViewPageAdapter are linked in both directions. onCreate builds the tabs, starts
 * the chat login, opens the chat screen if the launch intent carries a userId, and starts a
 * location request. The location listener posts a LocatedCity on the EventBus when a fix succeeds,
 * and it stops the client after the first callback either way. onDestroy releases the client. Back
 * must be pressed twice within two seconds to finish the activity.
 */
package com.albetix.www.youlian.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.licheedev.myutils.LogPlus;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.MainViewPageAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.db.hx.UserCacheManager;
import com.albetix.www.youlian.ui.weight.NoSrcollViewPage;
import com.albetix.www.youlian.utils.Utils;
import com.albetix.www.youlian.utils.helper.UserHelper;
import com.zaaach.citypicker.model.LocatedCity;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_viewPage)
    NoSrcollViewPage mainViewPage;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    private MainViewPageAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loginHx();
        // The launch intent may carry a userId and a name. When it does, the chat screen opens
        // right after the asynchronous login is started, without waiting for that login to finish.
        String userId = getIntent().getStringExtra("userId");
        if (userId!=null){
            ChatActivity2.start(this,userId,getIntent().getStringExtra("name"));
        }
        initLocation();
    }
    /**
     * Created in initLocation and released in onDestroy. The listener also reads it, to stop
     * updates after a result arrives.
     */
    public     AMapLocationClient       locationClient;//声明AMapLocationClient类对象
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(Utils.getDefaultOption());
        // The listener is attached before startLocation, so results reach locationListener.
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * Logs in with the stored phone as user name and the stored token as password. With no phone,
     * both fall back to the literal "1". For example, phone "p" and token "t" give login("p",
     * "t"), and an empty phone gives login("1", "1"). The result arrives later in the callback.
     */
    private void loginHx() {
        UserHelper userHelper = UserHelper.newIntence();
        String userName = "1";
        String phone = userHelper.getPhone();
        if (!TextUtils.isEmpty(phone))         userName = phone;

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
                UserHelper  userHelper = UserHelper.newIntence();
                UserCacheManager.save(userHelper.getPhone(),userHelper.getNickName(),userHelper.getHeadUrl());
            }
            @Override
            public void onError(int code, String error) {
                // Failures are only logged. The code and message go no further and no retry
                // happens here.
                Log.d("main", "登录客服服务器失败！");
            }
            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client created in initLocation.
        locationClient.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initView() {

        // Tabs are added in a fixed order. The two listeners below sync by position, so tab i
        // always goes with pager page i.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("首页", R.drawable.selector_shouye_tab)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("分类", R.drawable.selector_fenlei_tab)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("广场", R.drawable.selector_square_tab)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("购物车", R.drawable.selector_cart_tab)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab_icon("我的", R.drawable.selector_me_tab)));

        //设置导航栏和Viewpager联动
        mainViewPage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // This pair keeps the pager and the tabs in step both ways: swiping selects the matching
        // tab, and tapping a tab moves the pager.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainViewPage));
        mAdapter = new MainViewPageAdapter(getSupportFragmentManager());
        mainViewPage.setAdapter(mAdapter);

        // The starting tab comes from the "POSTION" extra, defaulting to 0. The value must be the
        // index of one of the five tabs added above.
        int postion = getIntent().getIntExtra("POSTION",0);
        tabLayout.getTabAt(postion).select();
    }
            // 绑定图标和文字
    private View tab_icon(String title, int iconSrc) {
        // Inflates the tab layout with no parent, then fills in its title and icon. The returned
        // view becomes the tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.icon_view_layout, null);
        TextView textView = view.findViewById(R.id.tab_tv);
        textView.setText(title);
        ImageView imageView = view.findViewById(R.id.icon_im);
        imageView.setImageResource(iconSrc);
        return view;
    }
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows it.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
            // is within 2000 ms and finishes the activity, while one at 12500 ms would show the
            // toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back press, so the default handling does not also close
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(23)
    private void requestPermissions() {

    }
    /**
     * Logs every result, but posts a LocatedCity only when the error code is 0. The client is
     * stopped on every callback, so one start yields at most one update.
     */
    AMapLocationListener locationListener = location -> {
        LogPlus.e(Utils.getLocationStr(location));
        if (location.getErrorCode() == 0)
            EventBus.getDefault().post(new LocatedCity(location.getCity(),location.getProvince(),location.getCityCode()));
          locationClient.stopLocation();
    };
}
