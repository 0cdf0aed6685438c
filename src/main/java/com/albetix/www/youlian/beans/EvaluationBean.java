/*
 * One page of reviews, where count is the total across all pages. rank is a String here, unlike
 * the int rank in CreatEvaluationBean.
 */
package com.albetix.www.youlian.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价（分页），count 为评价总数
 */
public class EvaluationBean {

    public int code;
    public String msg;
    public int count;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String realName;
        public String headImgUrl;
        public String skuName;
        public String createDate;
        public String content;
        public int score;
        /** "0" 好评 "1" 中评 "2" 差评 */
        public String rank;
        public ArrayList<String> imgs;
    }
}
