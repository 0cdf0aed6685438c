/*
 * Reply for one delivery address; its DataBean adds nothing, so it has the same fields and getters
 * as an AddressListBean entry.
 */
package com.albetix.www.youlian.beans;

/**
 * 一个收货地址的详情
 */
public class AddressDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** 字段同地址列表的一项 */
    public static class DataBean extends AddressListBean.DataBean {
    }
}
