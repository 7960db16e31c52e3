/*
 * Measures and clears the app's cache storage. clearAllCache deletes the internal cache folder
 * and, only while external storage is mounted, the external cache folder and two WebView
 * databases, then clears Glide's memory cache; exceptions are logged and swallowed.
 * getTotalCacheSize sums both folders plus getGlideCacheSize() and formats the total.
 */
package com.cydario.commonlib.helper

import android.content.Context
import android.os.Environment
import com.bumptech.glide.Glide
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.tri.loader.getGlideCacheSize
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DataCleanManager {

    /**
     * 清除本应用的缓存数据
     */
    suspend fun clearAllCache(context: Context) {
        try {
            deleteDir(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                deleteDir(context.externalCacheDir)
                context.deleteDatabase("webview.db")
                context.deleteDatabase("webviewCache.db")
            }
            // Glide's clearMemory must run on the main thread, hence the switch here while the
            // file deletions above run on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                Glide.get(context)
                    .clearMemory()
            }

        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
    }


    /**
     * Deletes depth-first: each child is removed before its parent, and the first child that fails
     * stops the walk and returns false, leaving the rest in place. The folder passed in is deleted
     * too, not just emptied.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * 获取指定文件大小
     *
     * @throws Exception
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File?): Long {
        var size: Long = 0
        try {
            // An exception anywhere in the walk, such as a null file, ends it here and the bytes
            // counted so far are returned.
            val fileList = file!!.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                if (fileList[i].isDirectory) {
                    size = size + getFolderSize(fileList[i])
                } else {
                    size = size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     */
    fun getFormatSize(size: Double): String {
        // Scale 2 with rounding mode 4 (half-up): 1536 bytes gives 1.5 KB, printed as "1.50KB";
        // anything under 1024 bytes prints "0B".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0B"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return "${BigDecimal(kiloByte.toString()).setScale(2, 4).toPlainString()}KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return "${BigDecimal(megaByte.toString()).setScale(2, 4).toPlainString()}MB"
        }
        val teraBytes = gigaByte / 1024
        return if (teraBytes < 1) {
            "${BigDecimal(gigaByte.toString()).setScale(2, 4).toPlainString()}GB"
        } else
            "${BigDecimal(teraBytes).setScale(2, 4).toPlainString()}TB"
    }

    fun getTotalCacheSize(context: Context): String {
        var cacheSize = 0L
        try {
            cacheSize = getFolderSize(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                cacheSize += getFolderSize(context.externalCacheDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return "0B"
        }
        return getFormatSize((getGlideCacheSize() + cacheSize).toDouble())
    }
}
