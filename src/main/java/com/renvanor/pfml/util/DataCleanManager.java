/*
 * Measures and empties the app's internal cache directory and, while external storage is mounted,
 * its external cache directory. getTotalCacheSize sums file lengths recursively and formats the
 * total. clearAllCache walks the same directories and deletes everything inside them but keeps the
 * directories themselves.
 */
package com.renvanor.pfml.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存 (内部 cache 目录和外部 cache 目录) 的大小与清除
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache counts only when the storage state is MEDIA_MOUNTED; a null directory
        // still adds 0 through getFolderSize.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的所有内容, 目录本身保留
     */
    private static void deleteDir(File dir) {
        // Null and plain files are ignored here; the caller deletes each child itself after this
        // returns.
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Recursing first empties a subdirectory so that child.delete() can remove it. Delete
            // results are not checked, so an item that cannot be removed stays behind without
            // notice.
            deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0, a file counts its length, and a directory sums its
        // children.
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the directory cannot be read; that directory then adds 0.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 如 0K, 12.50KB, 3.21MB, 1.02GB
     */
    private static String getFormatSize(long size) {
        // Anything under 1 KB, including 0 and 1023 bytes, shows as 0K.
        if (size < 1024) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. For example,
        // 3,365,928 bytes becomes 3287.04 KB and then 3.21MB; larger values stay in GB, such as
        // 2048.00GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
