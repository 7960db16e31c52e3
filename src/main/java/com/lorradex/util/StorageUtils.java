/*
 * Reports free space available at a given path or on the data partition through StatFs, and
 * returns the app's private files directory. Both space lookups return 0 when the input is empty
 * or any error is thrown.
 */
package com.lorradex.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.lorradex.annotation.ClassInfo;

import java.io.File;

@ClassInfo(value = {0, 1, 49, 110})
public class StorageUtils {

    /**
     * 获取指定路径的可用存储空间大小。
     *
     * @param pathname 需要检查的路径名
     *
     * @return 可用存储空间大小（以字节为单位）
     */
    public static long getAvailableBytes(String pathname) {
        try {
            long availableBytes = 0;
            // A null or empty path skips StatFs and yields 0.
            if (!TextUtils.isEmpty(pathname)) {
                StatFs stat = new StatFs(pathname);
                long blockSize = stat.getBlockSize();
                // blockSize is a long, so the product is computed in long arithmetic and does not
                // overflow an int.
                availableBytes = stat.getAvailableBlocks() * blockSize;
            }
            return availableBytes;
        } catch (Throwable e) {

        }
        return 0;
    }

    /**
     * 获取应用程序数据目录的可用字节数。
     *
     * @return 应用程序数据目录的可用字节数。如果发生异常，则返回 0。
     */
    public static long getDataAvailableBytes() {
        long availableBytes = 0;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // The cast comes before the multiply so int overflow cannot occur: 4096-byte blocks
            // times 1,000,000 blocks is 4,096,000,000, which is above Integer.MAX_VALUE.
            availableBytes = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        } catch (Throwable e) {

        }
        return availableBytes;
    }

    /**
     * The app's private files folder, where the SDK keeps its data files; null without a context.
     */
    public static File getDataDir(Context context) {
        return context == null ? null : context.getFilesDir();
    }
}
