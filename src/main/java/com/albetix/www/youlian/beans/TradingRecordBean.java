/*
 * Paged transaction-detail response read through getters; each record gives a date, a type, a
 * money type, an income or expense status, and an amount.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 交易明细（分页）
 */
public class TradingRecordBean {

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
        private String crateDate;
        private String type;
        private String moneyType;
        /** 0 收入，1 支出 */
        private int status;
        /**
         * The amount is a String, so any arithmetic on it needs parsing first.
         */
        private String price;

        public String getCrateDate() {
            return crateDate;
        }

        public String getType() {
            return type;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public int getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }
    }
}
