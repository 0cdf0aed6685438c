// 本地替代：ImagePicker 的设置入口（原库不可得）：选图界面的传入、返回键名和返回结果码；本替代总是单选、不裁剪，传入的 "TAKE"（拍照）也不理会，总是从已有图片中选
package com.lzy.imagepicker;

public class ImagePicker {

    // 返回：选中的图片 ArrayList<ImageItem>
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker sInstance = new ImagePicker();

    public static ImagePicker getInstance() {
        return sInstance;
    }

    // 本替代只能单选
    public void setMultiMode(boolean multiMode) {
    }

    // 本替代不裁剪
    public void setCrop(boolean crop) {
    }
}
