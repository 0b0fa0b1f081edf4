/*
 * Measures and empties the app's internal cache directory; clearing deletes everything beneath it
 * depth-first but keeps the cache directory itself.
 */
package com.prinenor.companyhelper.utils;

import android.content.Context;

import com.obvatra.commonlibrary.utils.data.DataCleanManager;

import java.io.File;

/**
 * 功能：缓存大小与清除
 */
public class CacheClean {
    /**
     * 清除缓存目录下的所有文件
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    /**
     * 缓存大小，与设置页初始显示的格式相同（空时为 "0K"）
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        return DataCleanManager.getCacheSize(context.getCacheDir());
    }

    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null when the path is no directory or can't be read, so there is nothing
        // to walk.
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteDir(child);
            // Runs after the recursion so a directory is already empty when deleted; a failed
            // delete is ignored.
            child.delete();
        }
    }
}
