/*
 * One entry on the profile page, pairing a label and an icon resource id with an optional count.
 */
package com.albetix.www.youlian.beans;

/**
 * 我的页面：订单状态和工具栏的一项
 */
public class MineBean {

    public String name;
    public int iconId;
    //订单数，工具栏为 null
    public Integer num;

    public MineBean(String name, int iconId, Integer num) {
        this.name = name;
        this.iconId = iconId;
        this.num = num;
    }
}
