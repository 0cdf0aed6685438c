/*
 * Measures and empties the app's internal and external cache directories, walking each directory
 * tree recursively; a null or missing directory counts as zero bytes and is skipped on delete.
 */
package com.albetix.www.youlian.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小和清除缓存
 */
public class DataCleanManager {

    //缓存总大小，如 "1.5M"
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Bytes to megabytes with one decimal, e.g. 1,572,864 bytes gives "1.5M"; the decimal mark
        // follows the default locale.
        return String.format(Locale.getDefault(), "%.1fM", size / 1024f / 1024f);
    }

    //清除内部和外部缓存
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file contributes its own length; a directory sums its children.
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    //删除目录里的文件，保留目录本身
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied first so that deleting a subdirectory succeeds, since
                // File.delete removes only empty directories.
                deleteDir(f);
                f.delete();
            }
        }
    }
}
