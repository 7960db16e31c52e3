/*
 * Holds process-wide, mutable chat UI settings and derives pixel sizes from them. Image edge
 * limits scale with the screen width. The three public font-size getters share one private helper,
 * which converts a base dp size to pixels and multiplies it by a ratio chosen from the weight
 * level. The cache directory is resolved once, when the object is first initialized.
 */
package com.cydario.commonlib.uikit

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getScreenWidth
import java.io.File
import java.io.IOException

object UIKitImpl {
    // 云信SDK 获取图片、语音等附件的缓存路径，需要开发者传递
    var appCacheDir = getAppCacheDir(BaseApp.appContext)

    // 语音消息的播放状态标识是否不显示，默认显示
    var disableAudioPlayedStatusIcon = false

    // 时间显示间隔
    var displayMsgTimeWithInterval: Long = 5 * 60 * 1000 // 5分钟

    // UIKit是否异步初始化
    var initAsync = false

    /**
     * 是否开启语音听筒模式（距离感应），默认不启用
     */
    var isEarPhoneModeEnable = false

    /**
     * 拉取历史/漫游消息的条数，默认为100
     */
    var messageCountLoadOnce = 100

    /**
     * 左侧消息气泡的背景资源
     */
    var messageLeftBackground = R.drawable.nim_message_item_left_selector

    /**
     * 右侧消息气泡的背景资源
     */
    var messageRightBackground = R.drawable.nim_message_item_right_selector

    /**
     * 消息编辑框文本的长度，文本大于该值时，则不能发送
     */
    var maxInputTextLength = 5000

    /**
     * 语音录制的最大时长
     */
    var audioRecordMaxTime = 120

    /**
     * Default weight level for the font getters; levels 0 and 2 to 5 change the ratio, and any
     * other value, including 1, keeps it at 1.
     */
    var chatTextWeight = 1
    private var defaultFontSize = 16
    private var defaultNoticeFontSize = 14
    private var defaultTimeFontSize = 12
    var enableTeamManagerRevokeMsg = true

    /**
     * 获取图片消息最大边（只适用图片）
     *
     * @param msgType 消息类型
     * @return 最大边长（像素）
     */
    fun getImageMaxEdge(msgType: MsgTypeEnum = MsgTypeEnum.undef): Int = if (msgType == MsgTypeEnum.emotion) {
        // Emotion messages are capped at a fixed 120dp; other types get a share of the screen
        // width, so a 1080px width gives 556.
        dip2px(120)
    } else {
        (getScreenWidth() * 0.515625).toInt()
    }

    /**
     * A quarter of the screen width, so a 1080px width gives 270.
     */
    fun getImageMinEdge(): Int = (getScreenWidth() * 0.25).toInt()

    fun getWeightFontSize(weight: Int = chatTextWeight): Float =
        getWeightFontSize(defaultFontSize, weight)

    fun getWeightNoticeFontSize(weight: Int = chatTextWeight): Float =
        getWeightFontSize(defaultNoticeFontSize, weight)

    fun getWeightTimeFontSize(weight: Int = chatTextWeight): Float =
        getWeightFontSize(defaultTimeFontSize, weight)

    /**
     * 获取内存卡缓存地址
     *
     * @param context
     * @return 外部缓存目录；不可用时返回 外部存储目录/包名
     */
    private fun getAppCacheDir(context: Context): String {
        // Starts empty so that a thrown IOException or a null external cache dir both reach the
        // fallback path below.
        var storageDirectory: String? = ""
        try {
            storageDirectory =
                context.externalCacheDir?.canonicalPath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // isEmpty covers both null and "", so the else branch only sees a non-empty value and the
        // !! does not throw.
        return if (TextUtils.isEmpty(storageDirectory)) {

            Environment.getExternalStorageDirectory()
                .toString() + File.separator + context.packageName // 外部路径

        } else storageDirectory!!
    }

    /**
     * 按加粗倍率计算字号
     *
     * @param fontSize 基础字号（dp）
     * @param weight 字体加粗倍率档位
     * @return 按倍率缩放后的字号（像素）
     */
    private fun getWeightFontSize(fontSize: Int, weight: Int = chatTextWeight): Float {
        var radio = 1f
        when (weight) {
            0 -> radio = 0.875f
            2 -> radio = 1.125f
            3 -> radio = 1.25f
            4 -> radio = 1.375f
            5 -> radio = 1.5f
            else -> {}
        }
        // For example, base 16 at weight 3 gives dip2px(16) times 1.25, and at weight 1 just
        // dip2px(16).
        return dip2px(fontSize) * radio
    }

    /**
     * Bare folder names with no separator or root path.
     */
    const val audioCacheDir = "audioCache"
    const val wordCacheDir = "wordCache"
    const val pictureCacheDir = "pictureCache"
}
