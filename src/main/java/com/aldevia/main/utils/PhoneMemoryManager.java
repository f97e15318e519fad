/*
 * Reports free and total space on the internal data partition and on primary external storage.
 * Each figure is the StatFs block count times the block size, formatted as gigabytes; the external
 * queries return "error" when that storage is not mounted.
 */
package com.aldevia.main.utils;

import android.os.Environment;
import android.os.StatFs;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

import java.io.File;
import java.util.Locale;

public class PhoneMemoryManager {
    public static boolean externalMemoryAvailable() {
        // Only MEDIA_MOUNTED counts, so read-only or removed storage makes the external methods
        // return "error".
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static String getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return formatSize(availableBlocks * blockSize);
    }

    public static String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return formatSize(totalBlocks * blockSize);
    }

    public static String getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatSize(availableBlocks * blockSize);
        } else {
            return "error";
        }
    }

    public static String getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            return formatSize(totalBlocks * blockSize);
        } else {
            return "error";
        }
    }

    public static String formatSize(long size) {
        String suffix = AldeViaApp.Companion.getContext().getString(R.string.gigabyte_abbr);
        // The first division by 1024 is an integer division that drops the remainder; the next two
        // are floating point. For example, 5368709120 bytes gives 5242880, then 5120.0, then
        // "5.00" plus the gigabyte suffix. The default locale decides the decimal separator.
        return String.format(Locale.getDefault(), "%.2f %s", ((size / 1024) / 1024.0) / 1024.0, suffix);
    }
}
