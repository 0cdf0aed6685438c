package com.albetix.www.youlian.beans;

/**
 * 聊天列表的一项：type 0 时间，1 我发的消息，2 别人发的消息
 */
public class ChatBean {

    /**
     * type selects the text field that applies: time for 0, myWords for 1, otherWords for 2.
     */
    public int type;
    public String time;
    public String myWords;
    public String otherWords;
}
