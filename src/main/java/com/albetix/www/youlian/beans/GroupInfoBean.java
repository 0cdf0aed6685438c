/*
 * Reply with a chat group's detail. data holds hxChatgroupInfo, with the group id, name and
 * introduction, and memberList, with each member's nick name and avatar address. Every field is
 * private and read through getters. Only MemberListBean is Serializable, so member entries can be
 * serialized on their own while the group info and DataBean cannot.
 */
package com.albetix.www.youlian.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 群详情：群信息和成员
 */
public class GroupInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private HxChatgroupInfoBean hxChatgroupInfo;
        private List<MemberListBean> memberList;

        public HxChatgroupInfoBean getHxChatgroupInfo() {
            return hxChatgroupInfo;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public static class HxChatgroupInfoBean {
            private String groupId;
            private String groupname;
            private String introduction;

            public String getGroupId() {
                return groupId;
            }

            public String getGroupname() {
                return groupname;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        /**
         * Serializable on its own, unlike the enclosing DataBean.
         */
        public static class MemberListBean implements Serializable {
            private String nickName;
            private String headImgUrl;

            public String getNickName() {
                return nickName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }
        }
    }
}
