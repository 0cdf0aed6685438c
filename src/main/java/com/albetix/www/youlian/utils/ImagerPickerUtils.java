/*
 * Configures the shared ImagePicker instance to pick a single image without cropping; it must run
 * before the picker is opened.
 */
package com.albetix.www.youlian.utils;

import com.lzy.imagepicker.ImagePicker;

/**
 * 图片选择器的设置
 */
public class ImagerPickerUtils {

    //单选、不裁剪，结果由 ImageGridActivity 返回
    public static void initImagePickerSingle() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
    }
}
