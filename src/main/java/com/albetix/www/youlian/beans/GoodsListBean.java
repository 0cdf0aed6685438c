/*
 * One page of goods. total, current and pages describe the paging, and records holds the items.
 * isLinean is a client-only layout flag.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 商品列表（分页，records 为本页商品）
 */
public class GoodsListBean {

    public int code;
    public String msg;
    public int total;
    public int current;
    public int pages;
    public List<RecordsBean> records;

    public static class RecordsBean {
        public int id;
        public String goodsName;
        public String goodsRemark;
        public String shopPrice;
        public String goodsUrl;
        public int salesSum;
        /** 本地：是否网格显示 */
        public boolean isLinean;
    }
}
