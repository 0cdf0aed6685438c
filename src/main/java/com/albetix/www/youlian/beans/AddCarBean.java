/*
 * Reply to adding goods to the cart, with the resulting cart entry and its quantity.
 */
package com.albetix.www.youlian.beans;

/**
 * 加入购物车：data 为购物车里的这一条
 */
public class AddCarBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int id;
        public int goodsId;
        public int num;
    }
}
