// 本地替代：环信群组管理（原库不可得）；群组只在内存里，没有本地数据库要载入
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
