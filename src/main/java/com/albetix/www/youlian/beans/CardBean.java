/*
 * One picker row. getPickerViewText shows cardNo, and abbreviation carries the matching code.
 */
package com.albetix.www.youlian.beans;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 选择器的一项：显示的文字和它的编号（如性别 "男" / "1"）
 */
public class CardBean implements IPickerViewData {

    public String cardNo;
    public String abbreviation;

    public CardBean(String cardNo, String abbreviation) {
        this.cardNo = cardNo;
        this.abbreviation = abbreviation;
    }

    @Override
    public String getPickerViewText() {
        return cardNo;
    }
}
