/*
 * Shows group members in a five-column grid and narrows them as the user types in the search box.
 * The member list arrives in the launching Intent as a Serializable extra and is given to the
 * adapter both as its unfiltered source and as its initial display data.
 */
package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.GroupMemberAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.GroupInfoBean;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.util.List;

/**
 * <p>描述：群成员，可按昵称搜索</p>
 */
public class GroupMembersActivity extends BaseActivity {
    @BindView(R.id.seach_edit)
    EditText seachEdit;
    @BindView(R.id.members_recycler)
    RecyclerView membersRecycler;

    private GroupMemberAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_group_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        // Unchecked cast of the "members" extra. A missing extra gives null, which is passed
        // straight to the adapter.
        List<GroupInfoBean.DataBean.MemberListBean> members = (List<GroupInfoBean.DataBean.MemberListBean>) getIntent().getSerializableExtra("members");
        membersRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new GroupMemberAdapter();
        // The same list goes in as the source that filtering starts from and as the first
        // displayed data.
        mAdapter.setSourceData(members);
        mAdapter.setNewData(members);
        membersRecycler.setAdapter(mAdapter);
        seachEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the adapter's Filter on the full current text after every edit, including
                // when the box is emptied.
                mAdapter.getFilter().filter(s.toString());
            }
        });
    }
}
