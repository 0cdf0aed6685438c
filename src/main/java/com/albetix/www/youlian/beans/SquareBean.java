/*
 * Group-chat listing response whose group list and total sit at the top level instead of under a
 * data field; each group has an id, name, introduction, image, last-modified time parts and a
 * remind flag.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 群聊广场、我的群聊（分页），群列表在最外层的 records
 */
public class SquareBean {

    public int code;
    public String msg;
    public int total;
    public List<RecordsBean> records;

    public static class RecordsBean {
        private String groupId;
        private String groupname;
        private String introduction;
        private String imgUrl;
        /** 最后修改时间：年、月、日、时、分、秒 */
        private List<Integer> modified;
        /** 1 有新消息提醒 */
        private int remind;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<Integer> getModified() {
            return modified;
        }

        public int getRemind() {
            return remind;
        }

        /**
         * This is the only setter, so remind is the one field the list can change locally, for
         * example clearing it to 0.
         */
        public void setRemind(int remind) {
            this.remind = remind;
        }
    }
}
