package com.velretia.socket.common

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.utils.MD5Base
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.isHttp
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.io.File
import java.io.FileOutputStream

/**
 * 聊天缓存目录：缓存主目录/登录账号/会话ID/(pictureCache|wordCache|audioCache|cache)；
 * 皮肤、气泡、Glide 缓存不分账号
 */
object FileCache {

    private const val glideCacheDir = "glideCache"
    private const val fileCacheDir = "cache"

    /** * Glide 磁盘缓存目录 */
    val glideFile: File
        get() = mkdirs(File(UIKitImpl.appCacheDir, glideCacheDir))

    /** * 当前账号的缓存目录 */
    fun getBaseUserFile(): File = mkdirs(File(UIKitImpl.appCacheDir, ConfigOptions.getLoginId()))

    /** * 会话的缓存目录 */
    fun getBaseFile(chatId: String): File = mkdirs(File(getBaseUserFile(), chatId))

    fun getPictureFile(chatId: String): File = mkdirs(File(getBaseFile(chatId), UIKitImpl.pictureCacheDir))

    fun getWordFile(chatId: String): File = mkdirs(File(getBaseFile(chatId), UIKitImpl.wordCacheDir))

    fun getAudioFile(chatId: String): File = mkdirs(File(getBaseFile(chatId), UIKitImpl.audioCacheDir))

    fun getCacheFile(chatId: String): File = mkdirs(File(getBaseFile(chatId), fileCacheDir))

    /** * 皮肤压缩包目录 */
    fun getZipBaseFile(): File = mkdirs(File(UIKitImpl.appCacheDir, UIKitImpl.zipCacheDir))

    fun getZipFile(name: String): String = File(getZipBaseFile(), name).path

    /** * 聊天气泡目录 */
    fun getBubblePath(): String = mkdirs(File(UIKitImpl.appCacheDir, UIKitImpl.bubbleCacheDir)).path

    /** * 安装包下载路径 */
    fun getApkFilPath(context: Context, url: String): String =
        File(mkdirs(File(UIKitImpl.getFileCacheDir(context))), UIKitImpl.getNameFromUrl(url, false)).path

    /**
     * 视频封面：已缓存的封面直接返回，否则取视频首帧存成 jpg；取不到帧返回 null。
     * 封面名为 code（文件 MD5），没有 code 时为路径的 MD5
     */
    fun getVideoCover(chatId: String, path: String?, code: String? = null): String? {
        if (path.isNullOrBlank()) return null
        val name = if (code.isNullOrBlank()) MD5Base.md5(path) else code
        val cover = File(getPictureFile(chatId), "$name.jpg")
        if (cover.exists() && cover.length() > 0) return cover.path
        val retriever = MediaMetadataRetriever()
        return try {
            if (path.isHttp()) retriever.setDataSource(path, HashMap()) else retriever.setDataSource(path)
            val frame = retriever.frameAtTime ?: return null
            FileOutputStream(cover).use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            cover.path
        } catch (e: Exception) {
            LogUtilBase.w(e)
            null
        } finally {
            runCatching { retriever.release() }
        }
    }

    private fun mkdirs(file: File): File {
        if (!file.exists()) file.mkdirs()
        return file
    }
}
