/*
 * Per-item state while writing a review; score starts at 5 until changed, and imags includes the
 * add button as its last entry.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 发表评价：订单里的一件商品
 */
public class CreatEvaluationBean {

    public String goodsId;
    public String goodsName;
    public String goodsUrl;
    public String content;
    //0 好评 1 中评 2 差评
    public int rank;
    public int score = 5;
    public boolean isAnonymity;
    //已上传图片的地址，最后一项是添加按钮
    public List<String> imags;
}
