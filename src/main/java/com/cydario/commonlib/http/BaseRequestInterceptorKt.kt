/*
 * Builds the header set shared by every intercepted request and caches two device values, deviceId
 * in BaseApp and model in ConfigOptions. Each is computed on first read when empty and reused
 * afterwards.
 */
@file:JvmName("BaseRequestInterceptorKt")

package com.cydario.commonlib.http

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.androidId
import com.cydario.commonlib.helper.ext.model as deviceModel
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import kotlin.jvm.internal.c_2
import okhttp3.Request

/**
 * After the first read, AppUtils.getUniqueId is not called again unless BaseApp.deviceId is
 * emptied.
 */
val deviceId: String
    get() {
        return if (BaseApp.deviceId.isEmptyBase()) {
            val deviceId = AppUtils.getUniqueId(BaseApp.appContext)
            BaseApp.deviceId = deviceId
            deviceId
        } else {
            BaseApp.deviceId
        }
    }


val model: String
    get() {

        if (ConfigOptions.model.isNullOrBlank()) {
            ConfigOptions.model = deviceModel
        }
        // Falls back to an empty string when ConfigOptions.model is still null after the
        // assignment above.
        return ConfigOptions.model ?: ""
    }

/**
 * 初始化header信息
 */
fun initHeader(request: Request): Request.Builder {
    // Each header is appended with addHeader, so a same-named header already on the request stays
    // alongside the new one.
    val builder = request.newBuilder()

    builder.addHeader("appPackage", BaseApp.appContext.packageName)

    builder.addHeader("version", AppUtils.getVersionName(BaseApp.appContext))
    builder.addHeader("vm", c_2.isEmulator.toString())
    builder.addHeader("rk", c_2.isCloudPhone.toString())
    builder.addHeader("channel", "app")
    builder.addHeader("deviceNo", deviceId)
    builder.addHeader("oaid", ConfigOptions.getOaId())
    builder.addHeader("androidId", androidId)
    builder.addHeader("vpn", AppUtils.isVPN(BaseApp.appContext).toString())

    // If reading model throws, os is sent as UnKnown instead of failing the request.
    try {
        builder.addHeader("os", model)
    } catch (e: java.lang.Exception) {
        LogUtilBase.w(e)
        builder.addHeader("os", "UnKnown")
    }


    return builder
}
