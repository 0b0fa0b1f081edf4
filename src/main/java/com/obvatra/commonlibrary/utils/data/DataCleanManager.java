/*
 * Adds up file sizes below a directory, descending into subdirectories, and formats the total in
 * K, M, G or T.
 */
package com.obvatra.commonlibrary.utils.data;

import java.io.File;
import java.math.BigDecimal;

/**
 * 功能：缓存大小
 */
public class DataCleanManager {

    /** 目录大小，如 "0K"、"12.5K"、"1.2M" */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        long size = 0;
        // listFiles returns null for a plain file or an unreadable directory, which then counts as
        // zero bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"K", "M", "G", "T"};
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is T. For example, 1,258,291
        // bytes is 1228.8 K, then about 1.2 M, printed as "1.2M". Anything under 1024 bytes gives
        // "0K".
        while (kiloByte >= 1024 && unit < units.length - 1) {
            kiloByte /= 1024;
            unit++;
        }
        return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
                + units[unit];
    }
}
