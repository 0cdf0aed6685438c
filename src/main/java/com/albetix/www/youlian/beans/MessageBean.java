/*
 * Paged message-list response read through getters; each message carries an id, title, content,
 * read state and creation date, plus a local isCheck flag used in edit mode.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 我的消息（分页）
 */
public class MessageBean {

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
        private String id;
        private String newsTitle;
        private String newsContent;
        /** 1 未读，0 已读 */
        private int newsState;
        private String createDate;
        /** 编辑时是否选中（本地） */
        public boolean isCheck;

        public String getId() {
            return id;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public int getNewsState() {
            return newsState;
        }

        /**
         * This is the only setter, so newsState is the one server field the app can change
         * locally, for example setting it to 0 once a message is read.
         */
        public void setNewsState(int newsState) {
            this.newsState = newsState;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
