/*
 * Plain holder for the content to share: a link, a title, a description and a bitmap. ShareManager
 * reads the title, description and link.
 */
package com.albetix.www.youlian.share;

import android.graphics.Bitmap;

/**
 * 分享的内容
 */
public class ShareAppBean {

    private String url;
    private String title;
    private String description;
    private Bitmap bitmap;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
