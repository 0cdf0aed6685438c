/*
 * Order counts per status: awaiting payment, awaiting shipment, awaiting receipt, awaiting
 * evaluation, and refunds.
 */
package com.albetix.www.youlian.beans;

/**
 * 各状态的订单数
 */
public class OrderNumBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int stayPayNum;
        public int staySendNum;
        public int stayTakeNum;
        public int stayEvaluateNum;
        public int refundNum;
    }
}
