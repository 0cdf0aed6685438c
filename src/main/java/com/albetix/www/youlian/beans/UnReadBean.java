/*
 * Response carrying one unread message count inside data, read through a getter; an absent count
 * stays at the int default of 0.
 */
package com.albetix.www.youlian.beans;

/**
 * 未读消息数
 */
public class UnReadBean {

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

    public static class DataBean {
        private int unreadMsgNum;

        public int getUnreadMsgNum() {
            return unreadMsgNum;
        }
    }
}
