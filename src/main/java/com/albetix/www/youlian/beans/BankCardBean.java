/*
 * Reply listing bank cards, each with an id, a bank name and a card number, read only through
 * getters.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id is a String, as in the other address and bank beans.
         */
        private String id;
        private String bankName;
        private String bankNumber;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNumber() {
            return bankNumber;
        }
    }
}
