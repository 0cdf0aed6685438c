// 本地替代：ImagePicker 的常量（原库不可得）：选图界面的传入、返回键名和返回结果码
package com.lzy.imagepicker;

public class ImagePicker {

    // 传入：是否直接拍照（本替代没有相机，总是从已有图片中选）
    public static final String EXTRA_TAKE = "TAKE";
    // 返回：选中的图片 ArrayList<ImageItem>
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;
}
