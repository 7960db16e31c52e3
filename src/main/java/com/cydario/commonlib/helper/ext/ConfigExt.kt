/*
 * Typed getters over the decoded configuration JSON held in Config.instance.data, plus a few
 * values kept directly in the "app_sp_name" preferences. Each config getter tests has(key) first
 * and returns a fixed default when the key is absent, and the required addresses and keys also log
 * a line. putUserConfig stores the raw config string and calls Config.clear, so the next getter
 * re-reads and decodes it. IM socket lists are stored as Gson JSON, and the HttpDNS addresses are
 * stored as empty strings for null and read back as null.
 */
package com.cydario.commonlib.helper.ext

import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.sys.Prefs

import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.velretia.socket.model.AiConfig
import com.cydario.commonlib.helper.gson.appGson

/**
 * 是否存在用户配置
 */
fun isUserConfig(): Boolean {
    // This reads the same preference that Config decodes, but only checks that it is non-empty,
    // not that it decodes into valid JSON.
    val config = Prefs.with("app_sp_name").read("user_config")
    return !config.isEmptyBase()
}

/**
 * 应用接口地址
 */
fun getApiUrl(): String {
    // The has() guard avoids the JSONException that getString throws for a missing key, so callers
    // get "" plus a log line instead of a crash.
    return if (Config.instance.data.has("apiUrl")) {
        Config.instance.data.getString("apiUrl")
    } else {
        LogUtils.d("应用apiUrl不能为空")
        ""
    }
}

/**
 * 应用加密key
 */
fun getApiEncrypt(): String {
    return if (Config.instance.data.has("apiEncrypt")) {
        Config.instance.data.getString("apiEncrypt")
    } else {
        LogUtils.d("应用apiEncrypt不能为空")
        ""
    }
}

/**
 * 应用key
 */
fun getAppKey(): String {
    return if (Config.instance.data.has("appKey")) {
        Config.instance.data.getString("appKey")
    } else {
        LogUtils.d("应用appKey不能为空")
        ""
    }
}

/**
 * 应用用户当前版本
 */
fun getAndroidVersion(): String {
    // A missing key reports "1.0.0" rather than an empty string, so version comparisons always
    // receive a version-shaped value.
    return if (Config.instance.data.has("androidVersion")) {
        Config.instance.data.getString("androidVersion")
    } else {
        "1.0.0"
    }
}

/**
 * 应用版本更新状态值
 */
fun getAndroidUpdate(): Int {
    return if (Config.instance.data.has("androidUpdate")) {
        // getInt still throws when the key exists but its value cannot be turned into a number, so
        // only absence falls back to 0.
        Config.instance.data.getInt("androidUpdate")
    } else {
        0
    }
}

/**
 * 应用版本文件下载地址
 */
fun getAndroidAppUrl(): String {
    return if (Config.instance.data.has("androidAppUrl")) {
        Config.instance.data.getString("androidAppUrl")
    } else {
        ""
    }
}

/**
 * 文件下载地址
 */
fun getDownloadUrl(): String {
    return if (Config.instance.data.has("downloadUrl")) {
        Config.instance.data.getString("downloadUrl")
    } else {
        ""
    }
}

/**
 * 应用版本更新内容
 */
fun getUpdateContent(): String {
    // The Android-specific text takes precedence: when both keys are present, updateContentAndroid
    // is returned, and the generic updateContent is used only when it is absent.
    return when {
        Config.instance.data.has("updateContentAndroid") -> {
            Config.instance.data.getString("updateContentAndroid")
        }
        Config.instance.data.has("updateContent") -> {
            Config.instance.data.getString("updateContent")
        }
        else -> {
            "发现新版本"
        }
    }
}

/**
 * IM地址
 */
fun getImUrl(): String {
    return if (Config.instance.data.has("imUrl")) {
        Config.instance.data.getString("imUrl")
    } else {
        LogUtils.d("应用imUrl不能为空")
        ""
    }
}

/**
 * 应用退出状态
 */
fun getOpenDestroy(): Int {
    return if (Config.instance.data.has("openDestroy")) {
        Config.instance.data.getInt("openDestroy")
    } else {
        // The default here is 1, unlike the other integer getters, which default to 0.
        1
    }
}

/**
 * 获取用户过期时间
 */
fun getUserExpire(): Long {
    return if (Config.instance.data.has("userExpire")
    ) {
        Config.instance.data.getLong("userExpire")
    } else {
        0
    }
}

/**
 * 获取用户过期标识
 */
fun getUserExpireMark(): String {
    return if (Config.instance.data.has("userExpireMark")) {
        Config.instance.data.getString("userExpireMark")
    } else {
        ""
    }
}

/**
 * 保存用户配置信息
 */
fun putUserConfig(data: String) {
    Prefs.with("app_sp_name").write("user_config", data)
    // The config read so far is dropped: the next read takes the one stored here.
    Config.clear()
}

/*
 * Further values of the stored app configuration (sys/config), read the same way as those above.
 */

private fun configString(key: String, def: String = ""): String =
    if (Config.instance.data.has(key)) Config.instance.data.getString(key) else def

/**
 * optInt also falls back when the key exists but is not numeric, so "abc" yields def (0). That
 * differs from getAndroidUpdate, which uses getInt.
 */
private fun configInt(key: String, def: Int = 0): Int =
    if (Config.instance.data.has(key)) Config.instance.data.optInt(key, def) else def

/** A switch in the configuration: on when its value is 1. */
private fun configSwitch(key: String): Boolean = configString(key) == "1"

/** 最低可用版本：低于它必须更新 */
val minAndroidVersion: String
    get() = configString("minVersionAndroid", "1.0.0")

/** 微信支付开关 */
val wxPaySwitch: Boolean
    get() = configSwitch("wxPay")

/** 支付宝支付开关 */
val aliPaySwitch: Boolean
    get() = configSwitch("aliPay")

/** 兑换码充值开关 */
val codeRechargeSwitch: Boolean
    get() = configSwitch("codeRecharge")

/** 黑钻会员折扣 */
val blackDiamondDiscount: String
    get() = configString("blackDiamondDiscount", "1")

/** 黑钻会员购买群管家的折扣 */
val blackDiamondGroupHouseDiscount: String
    get() = configString("blackDiamondGroupHouseDiscount", "1")

/** 群语音人数上限 */
val groupViceMax: Int
    get() = configInt("groupViceMax")

/** 可开群语音的会员类型 */
val groupViceUserType: Int
    get() = configInt("groupViceUserType")

/** 实时音视频应用id */
val rtcSdkAppId: Int
    get() = configInt("sdkAppId")

/** 文件存储域名 */
val osUrl: String
    get() = configString("ossDomain")

/** 腾讯云对象存储的访问域名 */
val cosDomain: String
    get() = configString("cosDomain")

/** 卡券退回的时长（毫秒） */
val cardVoucherBack: Double
    get() = if (Config.instance.data.has("cardVoucherBack")) Config.instance.data.optDouble("cardVoucherBack", 0.0) else 0.0

/** 文件存储的备用地址 */
val ossIp: String
    get() = configString("ossIp")

/** AI 账号 */
val AIUserId: String?
    get() = if (Config.instance.data.has("aiUserId")) Config.instance.data.getString("aiUserId") else null

/** AI 配置（chatGPT），没有时为 null */
val aiConfig: AiConfig?
    get() = configString("chatGPT").takeIf { it.isNotBlank() }
        ?.let { runCatching { appGson.fromJson(it, AiConfig::class.java) }.getOrNull() }

/** 注册后可免费使用的天数 */
fun getDayNum(): String = configString("dayNum")

/** 免费通话时长（秒） */
fun getCallDuration(): Long =
    if (Config.instance.data.has("callDuration")) Config.instance.data.getLong("callDuration") else 0L

/** 消息加密key */
fun getAesKeyAndroid(): String = configString("aesKeyAndroid")

/** 会员消息字数上限 */
fun getMsgLenVip(): Int = configInt("msgLenVip")

/** 双向撤回（同时为对方删除）只对会员开放的开关 */
fun isVipWithdraw(): Boolean = configSwitch("vipWithdraw")

/** 消息定时清理入口的显示开关（1 显示） */
val openMsgClean: Int
    get() = configInt("openMsgClean")

/** 开屏广告间隔（秒） */
val advertisementTime: Long
    get() = if (Config.instance.data.has("advertisementTime")) Config.instance.data.getLong("advertisementTime") else 0L

/** IM 连接地址列表 */
fun putImSockets(list: List<String>?) {
    // A null list is stored as "[]", so after putImSockets(null) getImSockets returns an empty
    // list, not null.
    Prefs.with("app_sp_name").write("imSockets", appGson.toJson(list ?: emptyList<String>()))
}

fun getImSockets(): List<String>? {
    val json = Prefs.with("app_sp_name").read("imSockets")
    // Null means no list was ever stored, which keeps it distinct from a stored empty list.
    if (json.isEmptyBase()) return null
    // The anonymous TypeToken keeps the generic List<String> type, which would otherwise be erased
    // before Gson sees it.
    return appGson.fromJson(json, object : TypeToken<List<String>>() {}.type)
}

/** HttpDNS 解析出的接口、IM、文件地址；没有时为 null */
fun getDnsHttpUrl(): String? = Prefs.with("app_sp_name").read("dnsHttpUrl").takeIf { it.isNotEmpty() }

/**
 * Empty strings, which putDnsUrls writes for null, come back as null here and in the other two DNS
 * getters.
 */
fun getDnsImUrl(): String? = Prefs.with("app_sp_name").read("dnsImUrl").takeIf { it.isNotEmpty() }

fun getDnsOssUrl(): String? = Prefs.with("app_sp_name").read("dnsOssUrl").takeIf { it.isNotEmpty() }

/**
 * All three keys are written on every call, so passing null for one address clears whatever was
 * stored for it before.
 */
fun putDnsUrls(httpUrl: String?, imUrl: String?, ossUrl: String?) {
    Prefs.with("app_sp_name").write("dnsHttpUrl", httpUrl ?: "")
    Prefs.with("app_sp_name").write("dnsImUrl", imUrl ?: "")
    Prefs.with("app_sp_name").write("dnsOssUrl", ossUrl ?: "")
}

/** A coupon given in a chat message can be claimed for 12 hours after it was sent ([time]); after that it counts as returned. */
fun isGiveCouponExpired(time: Long): Boolean = com.velretia.socket.utils.TimeFormatUtils.isOlderThanHours(12, time)

/** 代付页面地址（后接订单内容） */
val helpPayUrl: String
    get() = configString("helpPayUrl")

/** 各渠道包的最新版本（JSON 数组：packageName、version） */
fun getAndroidPackageVersion(): String = configString("androidPackageVersion", "[]")

/** 开屏广告开关 */
fun isOpenAdvertisement(): Boolean = configSwitch("openAdvertisement")

/** 开屏广告位id */
fun getOpenAdvertisementId(): String = configString("openAdvertisementId")

/** 高德地图key */
fun getAndroidMapKey(): String = configString("mapKey")
