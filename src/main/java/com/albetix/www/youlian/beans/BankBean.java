/*
 * Pairs a bank name with its logo for a bank list built on the client.
 */
package com.albetix.www.youlian.beans;

/**
 * 银行列表的一项（本地）
 */
public class BankBean {

    public String bankName;
    public String bankLogo;

    public BankBean(String bankName, String bankLogo) {
        this.bankName = bankName;
        this.bankLogo = bankLogo;
    }
}
