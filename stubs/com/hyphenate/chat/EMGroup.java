// 本地替代：环信群组（原库不可得）：群名、简介和成员用户名
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String mGroupName;
    private final String mDescription;
    private final List<String> mMembers;

    public EMGroup(String groupName, String description, List<String> members) {
        mGroupName = groupName;
        mDescription = description;
        mMembers = new ArrayList<>(members);
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<String> getMembers() {
        return mMembers;
    }
}
