/*
 * Reply with one bank card's detail. Besides the fields in the card list it has the card holder,
 * the card's phone number and the branch name, all Strings read through getters.
 */
package com.albetix.www.youlian.beans;

/**
 * 一张银行卡的详情
 */
public class BankInfoBean {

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

    /**
     * Not a subclass of BankCardBean.DataBean; the three shared fields are declared again.
     */
    public static class DataBean {
        private String id;
        private String bankName;
        private String bankNumber;
        private String cardHolder;
        private String bankCellphone;
        private String branchBankName;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getCardHolder() {
            return cardHolder;
        }

        public String getBankCellphone() {
            return bankCellphone;
        }

        public String getBranchBankName() {
            return branchBankName;
        }
    }
}
