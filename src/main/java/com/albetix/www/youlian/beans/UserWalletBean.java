/*
 * Wallet response whose data holds the balance as a double, unlike the string amounts in the other
 * beans, so it can be used in arithmetic directly.
 */
package com.albetix.www.youlian.beans;

/**
 * 钱包余额
 */
public class UserWalletBean {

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
        /** 余额 */
        private double money;

        public double getMoney() {
            return money;
        }
    }
}
