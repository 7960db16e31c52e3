package com.cydario.commonlib.helper.ext

import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.sys.Prefs

import e.p.b.b.d_2

/**
 * 是否存在用户配置
 */
fun isUserConfig(): Boolean {
    val config = Prefs.with("app_sp_name").read("user_config")
    // A false result means reading Config.instance.data would go through a missing stored value.
    return !config.isEmptyBase()
}

/**
 * 应用接口地址
 */
fun getApiUrl(): String {
    // A missing key returns "" after the d_2.d message, so callers must handle an empty address.
    return if (Config.instance.data.has("apiUrl")) {
        Config.instance.data.getString("apiUrl")
    } else {
        d_2.d("应用apiUrl不能为空")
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
        d_2.d("应用apiEncrypt不能为空")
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
        d_2.d("应用appKey不能为空")
        ""
    }
}

/**
 * 应用用户当前版本
 */
fun getAndroidVersion(): String {
    // Defaults to "1.0.0" when the key is absent.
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
    // The Android-specific text wins over the shared updateContent, and "发现新版本" is used when both
    // are absent.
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
        d_2.d("应用imUrl不能为空")
        ""
    }
}

/**
 * 应用退出状态
 */
fun getOpenDestroy(): Int {
    // A missing openDestroy defaults to 1, not 0.
    return if (Config.instance.data.has("openDestroy")) {
        Config.instance.data.getInt("openDestroy")
    } else {
        1
    }
}

/**
 * 获取用户过期时间
 */
fun getUserExpire(): Long {
    // 0 is returned when no expire time is stored.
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
    // Overwrites the stored config, but an instance that has already read data keeps the old
    // values.
    Prefs.with("app_sp_name").write("user_config", data)
}
