/*
 * Paged relation response: data wraps a single list that mixes both directions of referral, each
 * entry holding a name, url, phone and a type that tells the two directions apart.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 我的关系：推荐我的人（type 1）和我推荐的人（type 2），分页
 */
public class RelationBean {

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
        /**
         * Both kinds share this one list, so showing only one kind means filtering by getType().
         */
        private List<RelationBeanX> relation;

        public List<RelationBeanX> getRelation() {
            return relation;
        }

        public static class RelationBeanX {
            private String name;
            private String url;
            private String phone;
            /** 1 推荐我的人，2 我推荐的人 */
            private int type;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getPhone() {
                return phone;
            }

            public int getType() {
                return type;
            }
        }
    }
}
