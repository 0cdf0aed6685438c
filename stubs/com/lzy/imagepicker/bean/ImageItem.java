// 本地替代：ImagePicker 的 ImageItem（原库不可得）：一张图片的文件路径和文件名
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Only name and path are kept; the library's ImageItem also carries size, width, height, mime type
 * and time added.
 */
public class ImageItem implements Serializable {

    public String name;
    public String path;
}
