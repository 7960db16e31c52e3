/*
 * Holds the HTTP, IM and OSS base URLs chosen at runtime and decides which API base URL to use.
 * changeHost fills each URL that is still null from getDnsHttpUrl, getDnsImUrl and getDnsOssUrl,
 * and rebuilds the Retrofit client only when the HTTP URL is newly set. getConfigApiUrl then uses
 * newHttpUrl as its first choice in release builds.
 */
package com.cydario.commonlib.http

import android.text.TextUtils
import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.getDnsHttpUrl
import com.cydario.commonlib.helper.ext.getDnsImUrl
import com.cydario.commonlib.helper.ext.getDnsOssUrl
import com.cydario.commonlib.helper.ext.getHost

object HttpConfig {
    var newHttpUrl: String?=null
    var newImUrl: String?=null
    var newOssUrl: String?=null

    /**
     * Returns true only when newHttpUrl was null and has just been filled, and always returns
     * false when hostType is 1. A second call finds all three URLs set and returns false, so the
     * switch happens once unless a URL is set back to null.
     */
    fun changeHost(): Boolean {
        if (ConfigOptions.hostType == 1) return false
        var hasChanged = false
        if (newHttpUrl == null) {
            loge("--change service--")
            newHttpUrl = getDnsHttpUrl()
            // The reset comes after newHttpUrl is assigned, so anything rebuilt from this point on
            // can read the new value.
            HttpRetrofitClient.resetRetrofit()
            hasChanged = true
        }
        if (newImUrl == null) {
            newImUrl = getDnsImUrl()
        }
        if (newOssUrl == null) {
            newOssUrl = getDnsOssUrl()
        }
        return hasChanged
    }

    fun <T : Any> service(cls: Class<T>): T {
        return HttpRetrofitClient.getService(cls);
    }

    //返回baseUrl
    fun getConfigApiUrl(hostType:Int) : String {
        // With a debuggable build and hostType 2, it returns the mirror URL for the com.haioumx
        // package, or else newHttpUrl or this default. Other debug cases try getHost(), then
        // ConfigOptions.apiUrl, then the test URL. Release builds try newHttpUrl, then
        // ConfigOptions.apiUrl, then the mirror for com.haioumx, then this default.
        val defaultUrl = "https://api.app-service.example/api/"
        if (BaseApp.isDebuggable) {
            if (hostType == 2) {
                return if (android.text.TextUtils.equals(BaseApp.app.getPackageName(), "com.haioumx")) {
                    "https://api.app-mirror.example/api/"
                } else {
                    if (!newHttpUrl.isEmptyBase()) newHttpUrl.toString() else defaultUrl
                }
            }
            return when {
                !TextUtils.isEmpty(getHost()) -> {
                    // Side effect: the debug host overwrites newHttpUrl, so a later changeHost
                    // call sees it as set and does not reset the client.
                    newHttpUrl = getHost();newHttpUrl.toString()
                }
                !ConfigOptions.apiUrl.isEmptyBase() -> ConfigOptions.apiUrl!!
                else -> "http://apitest.app-service.example/api/"
            }
        }
        return when {
            !newHttpUrl.isEmptyBase() -> newHttpUrl!!
            !ConfigOptions.apiUrl.isEmptyBase() -> ConfigOptions.apiUrl!!
            android.text.TextUtils.equals(BaseApp.app.getPackageName(), "com.haioumx") -> "https://api.app-mirror.example/api/"
            else -> defaultUrl
        }
    }
    const val HEADER_TAG = "header_tag"
}
