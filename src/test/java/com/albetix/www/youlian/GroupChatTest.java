package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.albetix.www.youlian.activity.ChatActivity2;
import com.albetix.www.youlian.activity.GroupChatActivity;
import com.albetix.www.youlian.activity.GroupInforActivity;
import com.albetix.www.youlian.activity.GroupMembersActivity;
import com.albetix.www.youlian.activity.KefuActivity;
import com.albetix.www.youlian.activity.LoginActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.fragment.GroupChatFragment;
import com.albetix.www.youlian.fragment.GroupChatSquareFragment;
import com.albetix.www.youlian.fragment.MyGroupChatFragment;
import com.albetix.www.youlian.fragment.MineFragment;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import org.junit.Before;
import org.junit.Test;

/** 群聊：广场、搜索、入群、成员、我的群聊和未读、发消息、退群、客服；未登录启动、登录后聊天换成用户 */
public class GroupChatTest extends AppTest {

    /**
     * Runs before each test.
     */
    @Before
    public void chatSignedOut() {
        // 聊天替身是进程内的单例：每个测试从未登录开始
        ChatClient.getInstance().logout(true, null);
    }

    /**
     * Covers the signed-out start, login through the group tab, the square, joining, my groups
     * with the unread badge, sending a message, and customer service.
     */
    @Test
    public void squareGroupsChatAndCustomerService() {
        // 未登录启动：聊天以游客 "1" 登录；点广场标签去登录，回到主界面后聊天换成手机号
        MainActivity2 main = open(MainActivity2.class);
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        ViewGroup bar = main.findViewById(R.id.container);
        // Tab 2 is group chat; while signed out it leads to login.
        click(bar.getChildAt(2));
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.phone_et, PHONE);
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.login_btn);
        waitFor("login", login::isFinishing);
        // Finishing login starts the main screen again, and chat is then signed in as the phone
        // number.
        assertEquals(MainActivity2.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(PHONE, EMClient.getInstance().getCurrentUser());

        // 广场列出没加入的群，按关键字搜索
        click(bar.getChildAt(2));
        View square = null, joined = null;// 广场页、我的群聊页是群聊标签里的子 Fragment
        for (Fragment f : fragment(main, GroupChatFragment.class).getChildFragmentManager().getFragments()) {
            // Only the fragment type decides which page is the square and which is my groups.
            square = f instanceof GroupChatSquareFragment ? f.getView() : square;
            joined = f instanceof MyGroupChatFragment ? f.getView() : joined;
        }
        RecyclerView groups = square.findViewById(R.id.recyeler_view);
        waitFor("广场", () -> groups.getAdapter().getItemCount() == 2);
        settle();// 切到本标签时还会再刷新一次，刷新中点搜索不起作用
        // 键盘的搜索键（没有按键事件）也搜索：两页都搜不到
        for (View page : new View[]{square, joined}) {
            RecyclerView list = page.findViewById(R.id.recyeler_view);
            // The list must have loaded before searching, so a count of 0 can only come from the
            // search.
            waitFor("群列表", () -> list.getAdapter().getItemCount() > 0);
            settle();
            EditText box = page.findViewById(R.id.seach_edit);
            box.setText("没有这个群");
            // Called with no key event, as a soft keyboard's search key does.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor("键盘搜索", () -> list.getAdapter().getItemCount() == 0);
        }
        ((EditText) square.findViewById(R.id.seach_edit)).setText("团购");
        click(square.findViewById(R.id.iv_search));
        waitFor("搜索", () -> groups.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(groups, 0)).startsWith("优联团购群\n"));

        // 群详情：成员，申请加入
        click(item(groups, 0));
        GroupInforActivity info = follow(main, GroupInforActivity.class);
        // Waits until the member count arrives; the group has 1 member.
        waitFor("群详情", () -> texts(info.findViewById(R.id.group_civ)).equals("群聊成员\n1人\n"));
        click(info, R.id.group_civ);
        GroupMembersActivity members = follow(info, GroupMembersActivity.class);
        assertTrue(texts(item(members.findViewById(R.id.members_recycler), 0)).contains("李四"));
        assertEquals("申请加入群聊", text(info, R.id.sure_btn));
        // Applying joins at once and closes the group info.
        click(info, R.id.sure_btn);
        waitForToast("已加入群聊");
        assertTrue(info.isFinishing());

        click(bar.getChildAt(4));
        RecyclerView tools = fragment(main, MineFragment.class).getView().findViewById(R.id.tool_type_recycler);
        click(item(tools, 2));// 我的群聊
        GroupChatActivity mine = follow(main, GroupChatActivity.class);
        RecyclerView myGroups = mine.findViewById(R.id.group_chat_recycler);
        // The group the user was already in, then the one just joined.
        waitFor("我的群聊", () -> myGroups.getAdapter().getItemCount() == 2);
        assertTrue(texts(item(myGroups, 0)).contains("优联好物分享群"));
        assertTrue(texts(item(myGroups, 1)).contains("优联团购群"));
        // There is no badge before any message arrives.
        assertEquals(View.GONE, item(myGroups, 0).findViewById(R.id.message_count).getVisibility());

        // 开着我的群聊时别人在群里发了消息：不用离开就带上提醒
        EMClient.getInstance().chatManager().getConversation("100001", EMConversation.EMConversationType.GroupChat, true)
                .appendMessage(new EMMessage("13800000001", "100001", "大家好"));
        waitFor("提醒", () -> item(myGroups, 0).findViewById(R.id.message_count).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, item(myGroups, 1).findViewById(R.id.message_count).getVisibility());

        // 进群聊：消息已读，提醒关掉；发一句话进会话
        click(item(myGroups, 0));
        ChatActivity2 chat = follow(mine, ChatActivity2.class);
        assertEquals("优联好物分享群", ((TitleBar) chat.findViewById(R.id.titleBar)).titleText.getText().toString());
        type(chat, R.id.chat_edit, "你好");
        click(chat, R.id.send_btn);
        String words = texts(chat.findViewById(R.id.chat_recycler));
        // The incoming message comes first, then the user's own, in one conversation.
        assertTrue(words, words.contains("大家好\n你好\n"));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("100001", EMConversation.EMConversationType.GroupChat);
        assertEquals(2, conversation.getAllMessages().size());
        // The sent message is from the phone number, the chat identity after login.
        assertEquals(PHONE, conversation.getAllMessages().get(1).getFrom());
        // Opening the chat marks its messages read.
        assertEquals(0, conversation.getUnreadMsgCount());
        settle();
        myGroups.getAdapter().notifyItemChanged(0);// 回到列表时重新绘制
        waitFor("提醒关掉", () -> item(myGroups, 0).findViewById(R.id.message_count).getVisibility() == View.GONE);

        // 我的客服
        click(item(tools, 8));
        KefuActivity kefu = follow(main, KefuActivity.class);
        assertEquals("客服", ((TitleBar) kefu.findViewById(R.id.titleBar)).titleText.getText().toString());
        type(kefu, R.id.chat_edit, "在吗");
        click(kefu, R.id.send_btn);
        assertTrue(texts(kefu.findViewById(R.id.chat_recycler)).contains("在吗"));
        // Customer service uses a single chat conversation, not a group.
        assertEquals("在吗", EMClient.getInstance().chatManager()
                .getConversation("12345678911", EMConversation.EMConversationType.Chat).getAllMessages().get(0).getText());
    }

    @Test
    public void leavesGroupFromTheChatAndRefusesEmptyText() {
        signIn();
        open(MainActivity2.class);
        GroupChatActivity mine = open(GroupChatActivity.class);
        RecyclerView myGroups = mine.findViewById(R.id.group_chat_recycler);
        // This user belongs to exactly one group.
        waitFor("我的群聊", () -> myGroups.getAdapter().getItemCount() == 1);
        click(item(myGroups, 0));
        ChatActivity2 chat = follow(mine, ChatActivity2.class);
        // Sending with empty text is refused and nothing enters the conversation.
        click(chat, R.id.send_btn);
        assertEquals("请输入内容", toast());
        assertTrue(EMClient.getInstance().chatManager().getConversation("100001", EMConversation.EMConversationType.GroupChat)
                .getAllMessages().isEmpty());

        // 群聊右上角进群详情：删除并退出群（delMember 删的是自己）
        click(((TitleBar) chat.findViewById(R.id.titleBar)).rightImage);
        // The same intent opens the group info and is later passed back as the result's request.
        Intent intent = nextStarted(chat);
        GroupInforActivity info = open(GroupInforActivity.class, intent);
        assertEquals("删除并退出群", text(info, R.id.sure_btn));
        click(info, R.id.sure_btn);
        waitForToast("您已退出该群聊");
        // Leaving ends the group info with RESULT_OK; handing that result to the chat closes the
        // chat too.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(chat.isFinishing());
        // Returning to my groups reloads it without the group that was left.
        waitFor("我的群聊刷新", () -> myGroups.getAdapter().getItemCount() == 0);
    }
}
