package com.albetix.www.youlian.beans;

/**
 * 选择器的一项：显示的文字和它的编号（如性别 "男" / "1"）
 */
public class CardBean {

    public String cardNo;
    public String abbreviation;

    public CardBean(String cardNo, String abbreviation) {
        this.cardNo = cardNo;
        this.abbreviation = abbreviation;
    }

    //选择器显示的文字
    @Override
    public String toString() {
        return cardNo;
    }
}
