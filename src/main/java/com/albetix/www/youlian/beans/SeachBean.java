package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 本地搜索历史，Gson 存到 MyPreferenceManager 的 "SEACH"
 */
public class SeachBean {

    public List<String> seachList;

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show up here.
     */
    public SeachBean(List<String> seachList) {
        this.seachList = seachList;
    }
}
