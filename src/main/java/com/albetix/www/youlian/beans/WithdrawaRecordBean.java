/*
 * Paged withdrawal-record response read through getters; each record gives a date, type, amount
 * and status, all as strings.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 提现记录（分页）
 */
public class WithdrawaRecordBean {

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
        private String createDate;
        private String type;
        private String money;
        /**
         * status is a String here, unlike the int status in TradingRecordBean, so compare it as
         * text.
         */
        private String status;

        public String getCreateDate() {
            return createDate;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }
    }
}
