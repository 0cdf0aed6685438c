/*
 * One row of the category page's right grid; the one-argument constructor builds a title row and
 * the three-argument one builds a subcategory cell.
 */
package com.albetix.www.youlian.beans;

/**
 * 分类页右侧条目：一级分类的标题，或其下的二级分类
 */
public class RightBean {

    public boolean isTitle;
    public String titleName;
    public int id;
    public String name;
    public String imgsrc;

    //标题
    public RightBean(String titleName) {
        this.isTitle = true;
        this.titleName = titleName;
    }

    //二级分类
    public RightBean(int id, String name, String imgsrc) {
        this.id = id;
        this.name = name;
        this.imgsrc = imgsrc;
    }

    @Override
    public String toString() {
        // The string leaves out isTitle and titleName, so a title row prints with id 0 and a null
        // name.
        return "RightBean{id=" + id + ", name=" + name + ", imgsrc=" + imgsrc + "}";
    }
}
