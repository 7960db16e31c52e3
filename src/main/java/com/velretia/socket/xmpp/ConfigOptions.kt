/*
 * Holds process-wide IM and login state, server endpoints and the user's notification preferences
 * in one singleton. initAppConfig fills endpoints and keys from a GlobalConfig, initConfigOptions
 * fills account, token and preferences from a UserLogin plus locally stored helper values, and
 * clearUser resets the user fields to their defaults. Several readers (roleKeys, getTimeThreshold,
 * getLoginToken, getLoginId, getOaId) fill an empty cached field from a helper call on first read
 * and reuse it afterwards. currentSessionId records the open chat so unread counting can skip it.
 * The fields are plain vars with no synchronization.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.model.GlobalConfig
import com.velretia.socket.model.SkinModel
import com.velretia.socket.model.UserLogin
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.http.MsgHttpErrorCodeEvent
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.getAesKeyAndroid
import com.cydario.commonlib.helper.ext.getMsgLenVip
import com.cydario.commonlib.helper.ext.getOAID
import com.cydario.commonlib.helper.ext.putSkinParent
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.getThreshold
import com.cydario.commonlib.helper.ext.getMsgTipVoice
import com.cydario.commonlib.helper.ext.getMsgCallVoice
import com.cydario.commonlib.helper.ext.getNotification
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.http.HttpConfig
import java.util.UUID
import java.util.concurrent.CancellationException

object ConfigOptions {

    /**
     * * 帐号
     */
    var account: String? = null

    /**
     * 短信验证消息提示
     */
    var authPhoneMsg: String? = null

    /**
     * * 群助手
     */
    var groupHelper = false

    /**
     * * 是否隐身
     */
    var isQuietlySeeMsg = false

    /**
     * 是否关闭音视频
     */
    var isBanVoiceVideo: Boolean = false

    /**
     * 是否自动领取卡券
     */
    var isAutoReceiveCardVoucher: Boolean = false

    /**
     * * IM 连接状态
     */
    var isImConnected = false

    /**
     * 加密key
     */
    private var aesKey = ""

    /**
     * app key
     */
    private var appKey = ""

    /**
     * 请求接口
     */
    var apiUrl: String? = null

    /**
     * * IMHost
     */
    var imSocket: String? = null

    /**
     * * IMUrl
     */
    var imUrl: String? = null

    /**
     * OSS 域名
     */
    var ossDomain: String? = null

    /**
     * * 联网渠道
     */
    var hostType = 2

    /**
     * *  消息接口错误事件
     */
    var mMsgHttpErrorEvent: MsgHttpErrorCodeEvent? = null

    /**
     * * 登录失效提示
     */
    const val LOGIN_OUT_MSG = "登录已失效，请重新登录"


    /**
     * * 最后未读消息数量
     */
    var unReadCount = 0L

    /**
     * * 手机型号
     */
    var model: String? = null

    /**
     * 手机唯一识别码
     */
    var oaid: String? = null

    /**
     * * 备注：00:00-23:59
     */
    var notDisturbTime: String? = null

    /**
     * * 免打扰
     */
    var notDisturb = false

    /**
     * * 震动
     */
    var vibrator = true

    /**
     * * 响铃
     */
    var ring = true

    /**
     * * 打电话语音
     */
    var msgCallVoice = R.raw.vioce

    /**
     * * 消息提示语音
     */
    var msgVoice = R.raw.msg

    /**
     * * 显示通知栏消息
     */
    var notification = true

    /**
     * *群通知
     */
    var groupNotice = true

    /**
     * * 圆形头像
     */
    var roundAvatar = true

    /**
     * * token
     */
    var token: String? = null

    /**
     * * 流畅度
     */
    private var threshold = 0L

    /**
     * * 皮肤
     */
    var skin: SkinModel? = null

    /**
     * * 皮肤文件
     */
    var skinParent: String? = null

    /**
     * * 未成年保护
     */
    var teenModeSwitch = 0

    /**
     * * 是否短信验证
     */
    var isAuthPhone: Boolean = false

    /**
     * * 会话类型
     */
    var mConversationPageType: Int = 0

    /**
     * 获取Key
     */
    val roleKeys: String
        get() = if (aesKey.isEmptyBase()) {
            // When aesKey is empty it is fetched once and cached; a later initAppConfig call
            // overwrites the cached value.
            aesKey = getAesKeyAndroid()
            aesKey
        } else aesKey

    /**
     * Returns exactly roleKeys, so it triggers the same lazy fill.
     */
    val apiKeys: String
        get() = roleKeys

    /**
     * * 读取server 流畅度
     * 0 没有在读取
     * 不为0是 接口返回的值
     */
    fun getTimeThreshold(): Long {
        // Zero means "not read yet", so if getThreshold itself returns 0 it is queried again on
        // every call.
        if (threshold == 0L) {
            threshold = getThreshold()
        }
        return threshold

    }

    fun initAppConfig(config: GlobalConfig) {
        imSocket = config.imSocket
        imUrl = config.imUrl
        // A null aesKeyAndroid is stored as an empty string, so the next roleKeys read falls back
        // to getAesKeyAndroid.
        aesKey = config.aesKeyAndroid.orEmpty()
        appKey = config.appKey
        apiUrl = config.apiUrl
        ossDomain = config.ossDomain
        // Only a positive forwardGroupNum overrides the limit; 0 or a negative value keeps
        // whatever UIKitImpl.forwardMaxCount already holds.
        if (config.forwardGroupNum > 0)
            UIKitImpl.forwardMaxCount = config.forwardGroupNum
    }

    /**
     * * 初始化配置
     */
    fun initConfigOptions(user: UserLogin?) {
        // A null user leaves every field as it was; nothing is cleared here.
        if (user == null) return

        account = user.id
        // A null or blank token from the login result falls back to getToken().
        token = user.token.takeIf { !it.isNullOrBlank() } ?: getToken()
        // Only a vipType above 0 changes the input limit; a non-VIP login does not reset a limit
        // raised earlier.
        if (user.vipType > 0) {
            UIKitImpl.maxInputTextLength = getMsgLenVip()
        }
        teenModeSwitch = user.teenModeSwitch
        // Inside run the unqualified names notDisturb and notDisturbTime would resolve to the
        // setting's own properties, so the ConfigOptions prefix is needed to assign this object's
        // fields.
        user.setting?.run {
            vibrator = shock == 1
            ring = voice == 1
            isBanVoiceVideo = banVoiceVideo == 1
            groupNotice = groupNotification == 1
            ConfigOptions.notDisturb = notDisturb == 1
            ConfigOptions.notDisturbTime = notDisturbTime
            isQuietlySeeMsg = quietlySeeMsg == 1
        }

        // These four values come from local helpers regardless of whether the login carries a
        // setting.
        msgVoice = getMsgTipVoice()
        msgCallVoice = getMsgCallVoice()
        notification = getNotification()
        roundAvatar = isRoundAvatar()
        val setting = user.setting
        // Besides repeating the flags above, this sets the chat text weight, groupHelper and
        // isAutoReceiveCardVoucher; each flag is true only when its setting value is exactly 1.
        if (setting != null) {
            UIKitImpl.chatTextWeight = setting.typeface
            notDisturb = (setting.notDisturb == 1)
            notDisturbTime = setting.notDisturbTime
            groupHelper = setting.groupHelper == 1
            vibrator = (setting.shock == 1)
            ring = (setting.voice == 1)
            groupNotice = (setting.groupNotification == 1)
            isAutoReceiveCardVoucher = (setting.autoReceiveCardVoucher == 1)
        }
    }

    /**
     * 是否是登陆
     */
    fun isLogin(): Boolean = !getLoginToken().isEmptyBase() && !getLoginId().isEmptyBase()

    /**
     * 登陆token
     */
    @get:JvmName("loginToken")
    val loginToken: String get() = getLoginToken()

    fun getLoginToken(): String {
        // An empty cached token is refilled from getToken(); if it stays null the caller gets "".
        if (token.isEmptyBase()) {
            token = getToken()
        }
        return token ?: ""
    }

    /**
     * 登陆id
     */
    @get:JvmName("loginId")
    val loginId: String get() = getLoginId()

    fun getLoginId(): String {
        // Same lazy refill as the token: an empty account is read from getUserId(), and null
        // becomes "".
        if (account.isEmptyBase()) {
            account = getUserId()
        }
        return account ?: ""
    }

    fun getAppKeys(): String = appKey

    /**
     * * 获取联网地址
     */
    fun getBaseUrl(): String = HttpConfig.getConfigApiUrl(hostType)

    /**
     * Recomputed on every read from hostType, so changing hostType changes the returned URL.
     */
    @get:JvmName("baseUrl")
    val baseUrl: String get() = getBaseUrl()

    /**
     * 获取唯一识别码
     */
    fun getOaId(): String {
        // An empty cached oaid is read from getOAID() once, and null is returned as "".
        if (oaid.isEmptyBase()) {
            oaid = getOAID()
        }

        return oaid ?: ""
    }

    /**
     * 获取 IM 连接地址列表
     */
    @get:JvmName("imSockets")
    val imSockets: List<String>? get() = getImSockets()

    fun getImSockets(): List<String>? {
        // Returns null whenever imSocket is empty, even if imUrl has entries. Example: imSocket
        // "a", imUrl "b,c" gives [a, b, c]; entries are not trimmed.
        if (imSocket.isEmptyBase()) return null
        val urls = mutableListOf<String>()
        imSocket?.let { urls.add(it) }
        imUrl?.let { urls.addAll(it.split(",")) }
        return urls
    }

    const val EMPTY = "Empty"

    /** * 聊天id */
    var currentSessionId = EMPTY

    /** * 是否当前聊天窗口 */
    fun isCurrentChat(id: String): Boolean = id == currentSessionId

    /** * 是否没有打开聊天窗口 */
    fun isEmptyChat(): Boolean = EMPTY == currentSessionId

    /**
     * A new message adds 0 to the unread count when it belongs to the open chat, otherwise 1.
     */
    fun getNewMsgAddCount(id: String): Long = if (isCurrentChat(id)) 0L else 1L

    /** * 设置会话类型 */
    fun setConversationPageType(type: Int) {
        mConversationPageType = type
    }

    fun clearSkin() {
        skin = null
        skinParent = null
    }

    /**
     * Resets user fields to the same values as their initializers; endpoints, keys, hostType,
     * oaid, threshold, notification, roundAvatar and unReadCount are left untouched.
     */
    fun clearUser() {
        clearSkin()
        account = null
        token = null

        groupHelper = false
        notDisturb = false
        notDisturbTime = null
        vibrator = true
        ring = true
        msgCallVoice = R.raw.vioce
        msgVoice = R.raw.msg
        groupNotice = true
        isQuietlySeeMsg = false
        teenModeSwitch = 0
        isAuthPhone = false
        isBanVoiceVideo = false
        isAutoReceiveCardVoucher = false
    }

    /**
     * * 设置皮肤文件目录
     */
    fun setSkinFileParent(parent: String) {
        skinParent = parent
        // Also persists the directory through putSkinParent, whereas clearSkin only nulls the
        // in-memory field.
        putSkinParent(parent)
    }

    /**
     * Returns a random UUID as 32 hex characters with the hyphens removed.
     */
    @JvmStatic
    fun randomUUID(): String = UUID.randomUUID().toString().replace("-", "")

    fun currentTimeMillis(): Long {
        kotlin.runCatching {
            // Subtracts the server threshold from the local clock, for example 1000000 minus 200
            // gives 999800. A result below 13 or any exception falls through to the raw clock, and
            // only non-cancellation exceptions are logged.
            val time = System.currentTimeMillis() - getTimeThreshold()
            if (time >= 13) {
                return time
            }
        }.onFailure {
            if (it !is CancellationException) {
                LogUtilBase.w(it)
            }
        }

        return System.currentTimeMillis()
    }

    /**
     * * 是否为免打扰时间段
     */
    fun isNotDisturb(): Boolean {
        // Off returns false; on with no time range means the whole day counts; otherwise
        // DateUtils.isTimeFrame decides for the stored range.
        return if (notDisturb) {
            if (notDisturbTime == null) {
                true
            } else notDisturbTime?.let { DateUtils.isTimeFrame(it, true) } == true
        } else false
    }
}
