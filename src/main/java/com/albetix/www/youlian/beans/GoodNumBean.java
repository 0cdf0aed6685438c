/*
 * Reply to changing a cart entry's count, with the new num and the subtotal as a String.
 */
package com.albetix.www.youlian.beans;

/**
 * 修改购物车数量：goodsPiceNum 为这一条的小计
 */
public class GoodNumBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int id;
        public int num;
        public String goodsPiceNum;
    }
}
