package com.cydario.commonlib

import android.provider.Settings
import com.cydario.commonlib.helper.ext.putHost
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.ext.putUserId
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import standin.StandInServer
import com.cydario.commonlib.helper.ext.putHostType
import com.cydario.commonlib.helper.ext.putUserConfig
import com.talbefen.nativecore.SecretBridge
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment

/**
 * What the app's start leaves behind for these tests: MMKV up, a device id, the global config an
 * earlier start stored (read once per process, so every test class stores the same one), and the
 * debug host pointing at the stand-in server when one runs.
 */
object TestStart {
    const val CONFIG =
        """{"androidVersion":"9.9.9","androidUpdate":1,"updateContentAndroid":"修复问题","callDuration":600,"sdkAppId":1400000001}"""

    /**
     * Logs a new phone user in on the stand-in server (code, then user/login) and keeps the
     * session as the app's login does (token and user id); gives the user id.
     */
    fun loggedIn(server: StandInServer, phone: String = "13800138000"): String {
        fun post(path: String, body: String): JsonObject {
            val request = Request.Builder().url(server.baseUrl() + path)
                .post(body.toRequestBody("application/json".toMediaType())).build()
            return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        }
        post("code/phone", """{"phone":"$phone","type":"1"}""")
        val user = post("user/login", """{"phone":"$phone","verificationCode":"${server.lastCode(phone)}"}""")
            .getAsJsonObject("data")
        putToken(user["token"].asString)
        putUserId(user["id"].asString)
        return user["id"].asString
    }

    fun appStarted(serverUrl: String? = null) {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60")
        putUserConfig(SecretBridge.encryptConfigBase64(CONFIG, "YOUR_CONFIG_KEY".toByteArray()))
        if (serverUrl != null) {
            putHostType(1)
            putHost(serverUrl)
        }
    }
}
