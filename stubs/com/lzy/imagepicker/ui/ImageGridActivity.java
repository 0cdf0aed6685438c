// 本地替代：ImagePicker 的选图界面（原库不可得）：列出设备上的图片文件（媒体库和图片目录），点一张就把它返回
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {

    private final List<String> mPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        loadImages();

        ListView listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        listView.setEmptyView(empty);
        // Each row shows a full path as plain text; the library's picker shows a grid of
        // thumbnails that can be filtered by folder.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mPaths));
        // A tap returns its image at once as a one-item list; in multi-select mode the library's
        // picker instead lets images be ticked until a confirm button is pressed.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = new File(mPaths.get(position));
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            item.name = file.getName();
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        });
        setContentView(listView);
        addContentView(empty, listView.getLayoutParams());
    }

    // 先查媒体库，再看公共图片目录和本应用的图片目录
    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (SecurityException e) {
            // 没有读存储的权限：只看本应用能读的目录
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                addImage(new File(cursor.getString(0)));
            }
            cursor.close();
        }
        addDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        addDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private void addDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                addImage(file);
            }
        }
    }

    private void addImage(File file) {
        String name = file.getName().toLowerCase();
        boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp");
        if (image && file.isFile() && !mPaths.contains(file.getAbsolutePath())) {
            mPaths.add(file.getAbsolutePath());
        }
    }
}
