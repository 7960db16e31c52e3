/*
 * Provides top-level helpers for local files and the media store: a recursive folder copy built on
 * a channel-based single-file copy that reports whole-percent progress, listing and size totals,
 * name and extension parsing, size formatting, a low-storage check that opens a cleanup dialog,
 * and saving images or videos to the gallery. The functions hold no shared state. copyFolder calls
 * copyFile for each file and itself for each subfolder. getTotalSize and totalSize defer to
 * getFolderSize for folders, and saveImageToGallery hands off to sendBroadcastMediaStore.
 */
package com.cydario.commonlib.helper.ext.file

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.StatFs
import android.provider.MediaStore
import android.widget.Toast

import com.bumptech.glide.e_2
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.cydario.baselib.BaseApp
import com.cydario.baselib.help.BitmapUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.ui.viewmodel.RouteNavigator

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.text.DecimalFormat

import sdk.SdkState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 复制文件夹
 *
 * @param sourceFolder 源文件夹
 * @param destFolder   目标文件夹
 * @param overwrite 如果目标文件已经存在，是否覆盖
 * @param func 进度回调
 */
fun copyFolder(sourceFolder: File, destFolder: File, overwrite: Boolean, func: ((file: File, progress: Int) -> Unit)? = null) {
    // 检查源文件夹是否存在
    if (!sourceFolder.exists()) {
        // A missing source creates nothing at the destination, not even the folder.
        return
    }

    // 检查目标文件夹是否存在
    if (!destFolder.exists()) {
        // mkdirs also creates missing parents; if it fails, the whole subtree is skipped and the
        // caller gets no signal.
        val isSuccess = destFolder.mkdirs()
        if (!isSuccess) {
            return
        }
    }


    // 获取源文件夹下的所有文件和文件夹
    val files = sourceFolder.listFiles()

    // Each subfolder recurses with the same overwrite flag and callback, so progress is reported
    // per file, never for the folder as a whole.
    for (file in files) {
        if (file.isDirectory) {
            val destFile = File("${destFolder.path}${File.separator}${file.name}")
            // 递归复制文件夹
            copyFolder(file, destFile, overwrite, func)
        } else {
            val destFile = File(destFolder, file.name)
            // 复制文件
            copyFile(file, destFile, overwrite, func)
        }
    }
}

/**
 * 复制单个文件
 *
 * @param sourceFile 被复制的文件
 * @param destFile   目标文件
 * @param overwrite 如果目标文件已经存在，是否覆盖
 * @param func 进度
 */
fun copyFile(sourceFile: File, destFile: File, overwrite: Boolean, func: ((file: File, progress: Int) -> Unit)? = null) {
    // 检查源文件是否存在
    if (!sourceFile.exists()) {
        return
    }

    // 检查目标文件是否已经存在
    if (destFile.exists()) {
        // With overwrite false, an existing target is kept and the call returns silently; with
        // true, a failed delete also ends the copy silently.
        if (overwrite) {
            // 如果要覆盖，先删除目标文件
            val isSuccess = destFile.delete()
            if (!isSuccess) {
                return
            }
        } else {
            // 如果不覆盖，且目标文件已经存在，直接返回
            return
        }
    }

    // 创建目标文件
    if (!destFile.exists()) {
        destFile.createNewFile()
    }
    val fileInputStream = FileInputStream(sourceFile)
    val fileOutputStream = FileOutputStream(destFile)

    // 通道可用于读取、写入、映射和操作
    val inputChannel = fileInputStream.channel
    val outputChannel = fileOutputStream.channel

    var counts: Long = 0
    val size = sourceFile.length()
    // 缓冲字节数  1KB
    val buffer = ByteBuffer.allocate(1024)
    // Starting at -1 makes the first computed percentage, even 0, get reported; after that the
    // callback fires only when the whole percent changes, so there are at most 101 calls per file.
    var preProgress = -1 // 避免重复多次通知
    while (true) {
        buffer.clear()
        // 读的过程中通道会记录位置 即读取到哪里
        val len = inputChannel.read(buffer)
        if (len == -1) {
            break
        }

        // Acts as a flip: the limit is set at the end of the bytes just read and the position goes
        // back to 0, so write sends exactly those len bytes instead of the unused tail of the
        // buffer.
        buffer.limit(buffer.position())
        buffer.position(0)
        // 实现读到哪里，写到哪里
        outputChannel.write(buffer)

        counts += len
        func?.let {
            // Example: a 2048-byte file gives counts 1024 then 2048, so progress 50 then 100; an
            // empty file never gets here because its first read returns -1.
            val progress = (counts / size.toFloat() * 100).toInt() // float与int运算结果为float,long与int运算结果为long
            if (preProgress != progress) {
                it(sourceFile, progress)
                preProgress = progress
            }
        }
    }
    fileInputStream.close()
    fileOutputStream.close()
}
/**
 * Recursively collects only regular files, depth first in listFiles order; folders themselves are
 * left out, and an unreadable folder contributes nothing.
 */
fun getAllSubFile(folder: File): Array<File> {
    var fileList = arrayOf<File>()
    if (!folder.canListFiles) {
        return fileList
    }

    for (fileSub in folder.listFiles()) {
        if (fileSub.isFile) {
            fileList = fileList.plus(fileSub)
        } else {
            fileList = fileList.plus(getAllSubFile(fileSub))
        }
    }
    return fileList
}
/**
 * Returns only the direct subfolders, one level deep, with no files and no recursion.
 */
fun getAllSubFiles(folder: File): List<File> {
    val folderList = mutableListOf<File>()
    if (!folder.canListFiles) {
        return folderList
    }

    for (fileSub in folder.listFiles()) {
        if (fileSub.isDirectory) {
            folderList.add(fileSub)
        }
    }
    return folderList
}

// Java文件操作 获取文件扩展名，如果没有扩展名则返回空字符串
fun getExtensionName(filename: String?): String {
    // Example: "a.tar.gz" gives "gz"; "note." and "note" give "" because the dot must exist and
    // must not be last.
    if (!filename.isNullOrEmpty()) {
        val dot = filename.lastIndexOf('.')
        if (dot > -1 && dot < filename.length - 1) {
            return filename.substring(dot + 1)
        }
    }
    return ""
}

/**
 * Example: "/sdcard/a.png" gives "a.png"; a path ending in '/' or without one, and null or empty
 * input, come back unchanged.
 */
fun getFileNameFromPath(filepath: String?): String? {
    if (!filepath.isNullOrEmpty()) {
        val filepathLength = filepath.length
        val sep = filepath.lastIndexOf('/')
        if (sep > -1 && sep < filepathLength - 1) {
            return filepath.substring(sep + 1)
        }
    }
    return filepath
}

/**
 * 从uri中提取文件path
 *
 * @param uri uri
 * @return String
 */
fun getFilePathFromUri(uri: Uri): String? {
    // A file: uri already carries the path; a content: uri is resolved through the app-wide
    // context's resolver; any other scheme gives null.
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        return uri.path
    } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val context = BaseApp.appContext
        val cursor = context.contentResolver
                .query(uri, null, null, null, null)
        // Only the first row is read, and a provider without the DATA column yields null rather
        // than throwing.
        if (null != cursor && cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val path = if (index >= 0) {
                cursor.getString(index)
            } else {
                null
            }
            cursor.close()
            return path
        }
    }
    return null
}

/**
 * 可用空间低于200MB时弹窗提示清理
 */
suspend fun isStorageSpaceLow(context: Context) {
    val path = context.filesDir
    val statFs = StatFs(path.path)
    val availableBlocks = statFs.availableBytes
    // Integer division drops the remainder, so 199.9 MB counts as 199 and triggers the dialog,
    // while exactly 200 MB does not.
    val availableMB = availableBlocks / (1024 * 1024)
    if (availableMB < 200) {
        // The space check runs on the caller's dispatcher; only the dialog switches to Main
        // because it touches the UI.
        withContext(Dispatchers.Main) {
            context.showMessageDialog("设备内存不足，是否立即清理？", "立即清理", true, object :
                ICustomDialog {
                override fun confirm() {
                    RouteNavigator.navigate("/mine/clearCache")
                }

                override fun cancel() {

                }
            })
        }
    }
}
/**
 * Sums the lengths of all regular files below file. For a plain file, listFiles returns null and
 * the result is 0, which is why getTotalSize uses length() for files.
 */
fun getFolderSize(file: File): Long {
    if (!file.exists()) {
        return 0
    }

    var size: Long = 0
    val fileList = file.listFiles()

    if (fileList != null) {
        for (childFile in fileList) {
            if (childFile.isFile) {
                size += childFile.length()
            } else {
                size += getFolderSize(childFile)
            }
        }
    }

    return size
}
/**
 * @param size
 * 此参数要输入字节的长度
 * @param unit
 * 输入进位换算长度，为1000或1024
 * @return 返回格式化后的大小，带单位
 */
fun getFormatFileSize(size: Long, unit: Int = 1000): String {
    val df: DecimalFormat = DecimalFormat("####.00") //格式化小数

    return when {
        size < 0 -> "0 B"
        size < unit -> "$size B"
        // Example with unit 1024: 1536 bytes is 1.5, formatted as "1.50 KB"; with the default
        // 1000, 2500000 bytes reaches the MB branch as "2.50 MB". unit*unit*unit is an Int but
        // fits for both 1000 and 1024.
        size < unit * unit -> df.format(size / unit.toDouble()) + " KB"
        size < unit * unit * unit -> df.format(size / unit.toDouble() / unit.toDouble()) + " MB"
        else -> df.format(size / unit.toDouble() / unit.toDouble() / unit.toDouble()) + " GB"
    }
}
/**
 * java 判断文件是否有扩展名（后缀名）
 */
fun hasExtentsion(filename: String): Boolean {
    // Same rule as getExtensionName: true only when a dot exists and is not the last character, so
    // "a." is false.
    val dot = filename.lastIndexOf('.')
    return (dot > -1) && (dot < (filename.length - 1))
}

fun iGif(filename: String?): Boolean {
    val extensionName = getExtensionName(filename)
    // Only the all-lower or all-upper spelling matches; "Gif" returns false.
    return extensionName == "gif" || extensionName == "GIF"
}
fun Context.saveImageToGallery(bitmap: Bitmap, isShare: Boolean): String? {
    val picturePath = BitmapUtils.getCameraPath()
    val fileNameSave = "${System.currentTimeMillis()}.png"
    val fileSave = File(picturePath, fileNameSave)
    try {
        val fos = FileOutputStream(fileSave)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        // The bitmap is recycled after a successful write, so callers must not draw or reuse it
        // afterwards.
        bitmap.recycle()
    } catch (e: Exception) {
        e.printStackTrace()
        // Errors are reported only for gallery saves; a failed share just returns null.
        if (!isShare) {
            SdkState.reportError("生成图片失败", e)
        }
        return null
    }
    // Shared images stay as a plain file without a media-store insert; the file path is returned
    // either way.
    if (!isShare) {
        // 更新相册
        sendBroadcastMediaStore(fileSave.absolutePath, fileNameSave, true)
    }
    return fileSave.path
}
/**
 * 更新媒体库 图片
 */
fun Context.sendBroadcastMediaStore(path: String, fileName: String, isToast: Boolean = true) {
    try {
        // insertImage adds the file to the MediaStore images; any failure is only logged as a
        // warning and skips the toast.
        MediaStore.Images.Media.insertImage(contentResolver, path, fileName, null)
        if (isToast) {
            toast(R.string.tip_saved_qr_code)
        }
    } catch (e: Exception) {
        LogUtilBase.w(e)
    }
}
/**
 * 更新媒体库 视频
 */
fun Context.sendBroadcastVideoStore(path: String, isToast: Boolean = true) {
    // With no current scope, the safe call skips everything, including the toast; otherwise the
    // work runs in that scope and only the toast moves to Main.
    AccountScopeManager.getCurrentScope()?.launch {
        e_2.F(this@sendBroadcastVideoStore, path)

        if (isToast) {
            withContext(Dispatchers.Main) {
                this@sendBroadcastVideoStore.toast("保存成功", Toast.LENGTH_SHORT)
            }
        }
    }
}
/**
 * 获取MediaStore 视频 ContentValues
 *
 * @param paramContext 上下文
 * @param paramFile    文件
 * @param paramLong    拍摄日期(一般为当前系统时间)
 * @return ContentValues
 */
private fun getVideoContentValues(paramContext: Context, paramFile: File, paramLong: Long): ContentValues {
    // All three date columns get the same paramLong, and the MIME type is fixed to video/mp4
    // whatever the file holds.
    val localContentValues = ContentValues()
    localContentValues.put(MediaStore.Images.ImageColumns.TITLE, paramFile.name)
    localContentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, paramFile.name)
    localContentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "video/mp4")
    localContentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, paramLong)
    localContentValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, paramLong)
    localContentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, paramLong)
    localContentValues.put(MediaStore.Images.ImageColumns.DATA, paramFile.absolutePath)
    localContentValues.put(MediaStore.Images.ImageColumns.SIZE, paramFile.length())
    return localContentValues
}

/** A folder whose files can be listed (it is a folder and readable). */
val File.canListFiles: Boolean
    get() = isDirectory && canRead()

/** Bytes a file takes, or for a folder the bytes of all files under it. */
fun File.getTotalSize(): Long = if (isDirectory) getFolderSize(this) else length()

/** Property form of getTotalSize, for the callers that read it so. */
val File.totalSize: Long
    /**
     * The getTotalSize function and this getter would both compile to a static getTotalSize(File),
     * so the getter is renamed; Java callers use totalSizeOf(file).
     */
    @JvmName("totalSizeOf") get() = getTotalSize()
