/*
 * Category reply. Each top-level entry has an id, a name, an image address and a childList of
 * second-level entries with the same three fields.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 商品分类：一级分类及其二级分类
 */
public class CategoryOneBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String name;
        public String imgsrc;
        public List<ChildBean> childList;

        public static class ChildBean {
            public int id;
            public String name;
            public String imgsrc;
        }
    }
}
