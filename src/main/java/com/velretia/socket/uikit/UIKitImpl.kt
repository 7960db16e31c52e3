/*
 * Holds shared chat UI settings and helpers in one object: cache paths, load and input limits,
 * colors and sizes. It also turns URLs into local file names, scales font sizes by a weight step
 * and fits image dimensions into a display box. The mutable settings are plain vars shared
 * app-wide, so a change from any caller affects all later reads. appCacheDir is resolved once, on
 * first use of the object, so BaseApp.appContext must be ready by then.
 */
package com.velretia.socket.uikit

import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.velretia.socket.oss.OssType
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.cydario.baselib.BaseApp
import com.cydario.baselib.help.dip2px
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.io.File
import java.io.IOException
import java.util.Locale

object UIKitImpl {

    //缓存目录
    const val pictureCacheDir = "pictureCache"
    const val wordCacheDir = "wordCache"
    const val zipCacheDir = "zipCache"
    const val bubbleCacheDir = "bubbleCache"
    const val audioCacheDir = "audioCache"
    const val skinConfigName = "config.json"
    const val fileNamePrefix = "haiou_chat_"
    const val pictureFailTag = "HIO_failTag"


    //缓存主目录
    var appCacheDir: String = getAppCachePath(BaseApp.appContext)
    //单次消息加载数量
    var messageCountLoadOnce: Int = 50

    // 单次好友/群加载数量
    var friendCountLoadOnce: Int = 200

    //过滤文件大小
    var filterFileSize: Int = 1073741824

    //最大视频时长(默认5分钟)
    var videoMaxSecond: Int = 300

    /**
     * These getters call dip2px on every read, so the pixel values follow the current density
     * instead of being cached.
     */
    val imageMinEdge: Int
        get() = dip2px(80)

    val imageMaxEdge: Int
        get() = dip2px(188)

    val emotionSize: Int
        get() = dip2px(100)

    var messageLeftBackground: Int = R.drawable.nim_message_item_left_selector

    var messageRightBackground: Int = R.drawable.nim_message_item_right_selector

    var messageRightTextColor: Int = R.color.chat_right_text_color

    var messageLeftTextColor: Int = R.color.chat_left_text_color

    var maxInputTextLength = 500
    //最大转发数量
    var forwardMaxCount = 10
    //拉群人数限制
    var groupingMaxCount = 200

    //最大60秒录音
    var audioRecordMaxTime = 60

    /**
     * This is the default weight for the font getters; 1, and any value outside 0 to 5, gives a
     * factor of 1.
     */
    var chatTextWeight = 1
    private var defaultFontSize = 16
    private var defaultServiceFontSize = 14
    private var defaultNoticeFontSize = 12
    private var defaultTimeFontSize = 8
    var disableAudioPlayedStatusIcon: Boolean = false

    private fun getAppCachePath(context: Context): String {
        return try {
            // Yields the external cache dir, or an empty string when it is absent or canonicalPath
            // throws. An empty result then falls back to getFileCacheDir.
            if (context.externalCacheDir != null) context.externalCacheDir!!.canonicalPath else ""
        } catch (e: IOException) {
            LogUtilBase.w(e)
            ""
        }.takeIf { it.isNotEmpty() } ?: getFileCacheDir(context)
    }

    fun getFileCacheDir(context: Context): String {
        val filePath: String
        val externalFilesDir = context.getExternalFilesDir(null)
        if (externalFilesDir != null) {
            filePath = externalFilesDir.path
        } else {
            // With no app-specific external files dir, API 29+ builds a package-named path under
            // public Downloads and older versions under the storage root. The path is only built,
            // not created.
            when (Build.VERSION.SDK_INT >= 29) {
                true ->
                    filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + context.packageName
                else ->
                    filePath = Environment.getExternalStorageDirectory().toString() + File.separator + context.packageName
            }
        }
        return filePath
    }

    fun getMessageTextColor(isReceived: Boolean): Int {
        return if (isReceived)
            ContextCompat.getColor(BaseApp.appContext, messageLeftTextColor)
        else
            ContextCompat.getColor(BaseApp.appContext, messageRightTextColor)
    }

    fun getImageSale(isGif: Boolean = false): Float {
        return if (isGif) 1.0f else 0.5f
    }
    /**
     * [isEncryption]是否加密
     */
    fun getNameFromUrl(url: String?, isEncryption: Boolean = true): String {
        // A trailing ?imageSlim is stripped first so it never becomes part of the name.
        val name = url?.removeSuffix("?imageSlim")
        return if (TextUtils.isEmpty(name)) "" else {
            // This keeps the text after the last slash; with no slash, lastIndexOf gives -1 and
            // the whole string is kept.
            val subName = name!!.substring(name.lastIndexOf('/') + 1)
            val twoPartName =
                subName.split(".")
            val suffixName: String? =
                if (twoPartName.size > 1) twoPartName[1].lowercase(Locale.getDefault()) else null
            // Suppose the URL contains the chat OSS value and MsgFileTypeEnum.isMedia accepts the
            // suffix: ".../abc.mp4" then becomes haiou_chat_abc.dat. Otherwise it becomes
            // haiou_chat_abc.mp4, and a name with no dot always keeps its full text.
            if (isEncryption && suffixName != null && url!!.contains(OssType.CHAT.value) && MsgFileTypeEnum.isMedia(suffixName)) fileNamePrefix + twoPartName[0] + ".dat" else fileNamePrefix + subName
        }
    }

    fun getWeightFontSize(weight: Int = chatTextWeight): Float {
        return getWeightFontSize(defaultFontSize, weight)
    }

    fun getWeightNoticeFontSize(weight: Int = chatTextWeight): Float {
        return getWeightFontSize(defaultNoticeFontSize, weight)
    }

    fun getWeightServiceFontSize(weight: Int = chatTextWeight): Float {
        return getWeightFontSize(defaultServiceFontSize, weight)
    }

    fun getWeightTimeFontSize(weight: Int = chatTextWeight): Float {
        return getWeightFontSize(defaultTimeFontSize, weight)
    }

    /**
     * The factor steps by 0.125 from 0.875 (weight 0) to 1.5 (weight 5), then multiplies the px
     * size. For example, the body size 16 with weight 3 gives 1.25 × dip2px(16).
     */
    private fun getWeightFontSize(fontSize: Int, weight: Int = chatTextWeight): Float {
        return when (weight) {
            0 -> 0.875f
            2 -> 1.125f
            3 -> 1.25f
            4 -> 1.375f
            5 -> 1.5f
            else -> 1f
        } * dip2px(fontSize)
    }

    fun getVideoMaxSecondValue(): Int {
        // The limit doubles when isSVipBlack is true, so the default 300 becomes 600 seconds.
        return if (isSVipBlack()) videoMaxSecond * 2 else videoMaxSecond
    }

    /**
     * Keeps the aspect ratio while pushing the sides toward the imageMinEdge..imageMaxEdge range,
     * and returns [width, height] in px. Height is checked before width, so a short or tall height
     * decides the branch even if width is also out of range.
     */
    fun resetImageMsgSize(width: Double, height: Double): IntArray {
        val maxEdge = imageMaxEdge.toFloat()
        val minEdge = imageMinEdge.toFloat()
        var sheight: Float? = null
        var swidth: Float? = null

        val sale =
            if (width == 0.0 || height == 0.0) 1f else (width / height).toFloat() //1为正方形，大于1为长形，小于1为竖长形

        if (height <= 0 || width <= 0) {
            sheight = null
            swidth = null
        } else if (height <= minEdge) {//过低或过矮，固定其中一边为最小边，另一边等比调整
            sheight = minEdge
            swidth = sheight * sale
            // Clamping the long side can drop the other side below the minimum. With edges 80 and
            // 188 px, a 400×50 image gives 80 high and 640 wide, then 188 wide and 23.5 high.
            if (swidth > maxEdge) {//另一边如果大于最大边，固定其中一边为最大边，另一边等比调整
                swidth = maxEdge
                sheight = swidth / sale
            }
        } else if (height > maxEdge) {//过长或过高，固定其中一边为最大边，另一边等比调整
            sheight = maxEdge
            swidth = sheight * sale
            if (swidth > maxEdge) {//另一边如果大于最大边，固定其中一边为最大边，另一边等比调整

                swidth = maxEdge
                sheight = swidth / sale
            }
        } else if (width < minEdge) {//宽度过小，固定边为最小边，另一边如果大于最大边，固定其中一边为最大边，另一边等比调整
            // With edges 80 and 188 px, a 40×160 image (sale 0.25) gives 80 wide and 320 high,
            // then 188 high and 47 wide.
            swidth = minEdge
            sheight = swidth / sale
            if (sheight > maxEdge) {
                sheight = maxEdge
                swidth = sheight * sale
            }
        } else if (width > maxEdge) {//宽度过大，固定边为最大边，另一边如果大于最大边，固定其中一边为最大边，另一边等比调整
            swidth = maxEdge
            sheight = swidth / sale
            if (sheight > maxEdge) {
                sheight = maxEdge
                swidth = sheight * sale
            }
        } else {
            sheight = height.toFloat()
            swidth = width.toFloat()
        }

        // Input that was not positive, or that left a side unset or non-positive, becomes an
        // emotionSize square.
        if (swidth == null || sheight == null || swidth <= 0 || sheight <= 0) {
            swidth = emotionSize.toFloat()
            sheight = emotionSize.toFloat()
        }

        // toInt truncates, so 23.5 becomes 23.
        return intArrayOf(swidth.toInt(), sheight.toInt())
    }
}
