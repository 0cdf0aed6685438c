/*
 * Shows a group's details, fetched from the app server by the group ID passed in the intent: its
 * name, introduction, member count and up to ten member avatars. The same screen lets the user
 * apply to join the group or leave it. The TYPE extra set by start picks the action: 1 applies to
 * join and any other value leaves, while 2 also relabels the button and opens the screen for a
 * result. The member list kept from the fetch is also what the member row passes on to
 * GroupMembersActivity.
 */
package com.albetix.www.youlian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.GroupInfoBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.CommonItemView;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.albetix.www.youlian.utils.helper.UserHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：群聊详情</p>
 */
public class GroupInforActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;//标题
    @BindView(R.id.group_civ)
    CommonItemView groupCiv;//群聊成员
    @BindView(R.id.Group_members_recycler)
    RecyclerView groupMembersRecycler;//群聊成员
    @BindView(R.id.group_name_civ)
    CommonItemView groupNameCiv;
    @BindView(R.id.qun_jianjie)
    TextView qunJianjie;
    @BindView(R.id.Group_profile_tv)
    TextView GroupProfileTv;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    private List<String> mMembers;
    private int mTYPE;//处理类型  加群还是删除群
    private EMGroup group;
    private String groupid;
    /**
     * Members from the last successful fetch; it stays null until then, and the member row passes
     * it on as is.
     */
    private List<GroupInfoBean.DataBean.MemberListBean> mMemberList;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_group_infor;
    }

    /**
     * With TYPE 2 the caller gets a result under request code 200 and can react to the RESULT_OK
     * set after a successful exit; any other type starts the screen without waiting for a result.
     */
    public static void start(Activity activity,int TYPE,String id){
        Intent intent=new Intent(activity,GroupInforActivity.class);
        intent.putExtra("TYPE",TYPE);
        intent.putExtra("id",id);
        if(TYPE==2) {
            activity.startActivityForResult(intent,200);
        }else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.theme_color);
        // TYPE falls back to 1, the join action, when the extra is absent.
        mTYPE=getIntent().getIntExtra("TYPE",1);
        groupid = getIntent().getStringExtra("id");
        initView();
        initData();
    }


    private void initData() {
        // The loading dialog is dismissed in both callbacks. A null data payload returns right
        // after dismissing, which leaves the layout's default texts in place.
        LoadingDailog loadingDailog= DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().chatgroupInfoRequest(groupid, new Bean01Callback<GroupInfoBean>() {
            @Override
            public void onSuccess(GroupInfoBean groupInfoBean) {
                loadingDailog.dismiss();
                GroupInfoBean.DataBean data=groupInfoBean.getData();
                if(data==null)return;
                GroupInfoBean.DataBean.HxChatgroupInfoBean chatGroupInfo=data.getHxChatgroupInfo();
                String groupname=chatGroupInfo.getGroupname();
                titleBar.setTitle(groupname);
                groupNameCiv.getRightText().setText(chatGroupInfo.getGroupname());
                GroupProfileTv.setText(chatGroupInfo.getIntroduction());
                mMemberList=data.getMemberList();
                // The count is the full member list size plus the 人 suffix, so 23 members show as
                // "23人" even though the grid below holds fewer.
                groupCiv.getRightText().setText(mMemberList.size()+"人");
                groupMembersRecycler.setLayoutManager(new GridLayoutManager(base,5));
                List<GroupInfoBean.DataBean.MemberListBean> shownMembers=new ArrayList<>();
                shownMembers.addAll(mMemberList);
                // Only the first ten members go into the five-column grid, which is two rows;
                // subList returns a view backed by mMemberList, not a copy.
                if(mMemberList.size()>10){
                    shownMembers=mMemberList.subList(0,10);
                }

                groupMembersRecycler.setAdapter(new CommonAdapter<GroupInfoBean.DataBean.MemberListBean>(base,R.layout.item_group_members_layout,shownMembers) {
                    @Override
                    protected void convert(ViewHolder holder, GroupInfoBean.DataBean.MemberListBean member, int position) {
                        // Null entries are skipped and leave that cell's default layout unchanged.
                        if(member==null)return;
                        TextView textView = holder.getConvertView().findViewById(R.id.tv_name);
                        ImageView imageView = holder.getConvertView().findViewById(R.id.head_image);
                        GlideUtil.loadCircleImg(mContext,member.getHeadImgUrl(),imageView);
                        holder.setText(R.id.tv_name,member.getNickName());


                    }
                });

            }

            @Override
            public void onFailure(String message, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(message);
            }
        });
    }

    private void initView() {
        // Only TYPE 2 gets the "删除并退出群" label and the orange-red background; other types keep the
        // layout's own button.
        if(mTYPE==2) {
            sureBtn.setText("删除并退出群");
            sureBtn.setBackgroundResource(R.drawable.shape_orange_red_morn);
        }
    }

    private void showGroupDetail(){
        if (!group.getMembers().contains(EMClient.getInstance().getCurrentUser())) {
            sureBtn.setEnabled(true);
        }
        groupNameCiv.getRightText().setText(group.getGroupName());
        GroupProfileTv.setText(group.getDescription());
        mMembers = group.getMembers();
        if(mMembers.size()>10){
            mMembers.subList(0,10);
        }
        groupMembersRecycler.setLayoutManager(new GridLayoutManager(this,5));
        groupMembersRecycler.setAdapter(new CommonAdapter<String>(this,R.layout.item_group_members_layout,mMembers) {
            @Override
            protected void convert(ViewHolder holder, String username, int position) {
                TextView textView = holder.getConvertView().findViewById(R.id.tv_name);
                ImageView imageView = holder.getConvertView().findViewById(R.id.head_image);
                EaseUserUtils.setUserNick(username, textView);
                EaseUserUtils.setUserAvatar(holder.getConvertView().getContext(), username, imageView);

            }
        });
    }

    @OnClick({R.id.sure_btn, R.id.group_civ})
    public void onViewClicked(View view) {
        // Both the member row and the button arrive here, and the view ID picks the branch. The
        // member list is sent as a Serializable extra, so it is null if the fetch has not
        // succeeded yet.
        switch (view.getId()) {
            case R.id.group_civ: {//群成员
                Intent intent=new Intent(this, GroupMembersActivity.class);
                intent.putExtra("members",(Serializable) mMemberList);
                startActivity(intent);
                break;
            }
            case R.id.sure_btn:
                // Exactly 1 joins; every other mTYPE leaves, including values that initView left
                // with the default button.
                if(mTYPE==1) {
                    addGroup();
                }else {
                    exitGrop();
                }

                break;
        }
    }


    //申请选入群聊
    private void addGroup(){
        LoadingDailog loadingDailog=DialogClass.showloaddialogNotext(base);
        // Sends the join application with the user's phone and nickname. On success it shows the
        // server's message and finishes without setting a result.
        NetApi.newInstance().applyChatgroup(groupid, UserHelper.newIntence().getPhone(), UserHelper.newIntence().getNickName(), new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadingDailog.dismiss();
                SmartToast.success(baseBean.getMsg());
                finish();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(message);
            }
        });
    }


    //退出群聊
    private void exitGrop(){
        LoadingDailog loadingDailog=DialogClass.showloaddialogNotext(base);
        // Removes the current user's phone from the group on the server. On success it posts
        // "hx_chat_group_up", the same message GroupChatActivity answers by refreshing its list.
        // It then sets RESULT_OK before finish, so a caller that started this screen with TYPE 2
        // receives it.
        NetApi.newInstance().delMember(groupid, UserHelper.newIntence().getPhone(), new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                    loadingDailog.dismiss();
                SmartToast.success("您已退出该群聊");
                EventUtil.post("hx_chat_group_up");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(message);
            }
        });
    }
}
