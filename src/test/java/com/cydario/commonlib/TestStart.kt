package com.cydario.commonlib

import android.content.pm.Signature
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
import com.cydario.commonlib.helper.sys.Prefs
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the app's start leaves behind for these tests: MMKV up, a device id, the global config an
 * earlier start stored (read once per process, so every test class stores the same one), and the
 * debug host pointing at the stand-in server when the test uses it.
 */
object TestStart {
    /**
     * One stand-in server for the whole test run: the app builds its HTTP client once, on the
     * host it finds first, as it does at start.
     */
    val server: StandInServer by lazy { StandInServer.start() }

    const val CONFIG =
        """{"androidVersion":"9.9.9","androidUpdate":1,"updateContentAndroid":"修复问题","callDuration":600,"sdkAppId":1400000001}"""

    /** A request to the stand-in server, as a user (token) or as nobody; gives its JSON answer. */
    fun call(path: String, body: String? = null, token: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path).apply {
            if (body != null) post(body.toRequestBody("application/json".toMediaType()))
            if (token != null) header("token", token)
        }.build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Logs a phone user in on the stand-in server (code, then user/login): its user id and token. */
    fun login(phone: String): Pair<String, String> {
        call("code/phone", """{"phone":"$phone","type":"1"}""")
        val user = call("user/login", """{"phone":"$phone","verificationCode":"${server.lastCode(phone)}"}""")
            .getAsJsonObject("data")
        return user["id"].asString to user["token"].asString
    }

    /** Logs the app's user in and keeps the session as the app's login does; gives the user id. */
    fun loggedIn(phone: String = "13800138000"): String {
        val (id, token) = login(phone)
        putToken(token)
        putUserId(id)
        return id
    }

    /** The start, the host pointing at the run's stand-in server when [withServer]. */
    fun appStarted(withServer: Boolean = false) = appStarted(if (withServer) server.baseUrl() else null)

    /** The start, the host pointing at the stand-in server at [serverUrl] (when it is given). */
    fun appStarted(serverUrl: String?) {
        // On the device Retrofit hands its answers to the main thread; it tells the device by the
        // VM's name, which Robolectric leaves as the JVM's.
        System.setProperty("java.vm.name", "Dalvik")
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        // Each test has a new Application, the process's Prefs cache does not know it: start its
        // store again on this application (a real process has the one).
        val cached = ReflectionHelpers.getStaticField<Any>(Prefs::class.java, "mPrefs")
        ReflectionHelpers.setField(cached, "mmkv", null)
        // The router starts once per process, on the first application; it opens screens from
        // that application when no screen asks: here, from this test's.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app)
        // nor a logged-in user in memory from an earlier test (a new process starts without one)
        ReflectionHelpers.setStaticField(com.velretia.socket.xmpp.UserManager::class.java, "sInstance", null)
        // nor its IM connection and account-bound work (they end with its process)
        val im = com.velretia.socket.xmpp.service.EMConnectionManager::class.java
        ReflectionHelpers.getStaticField<com.velretia.socket.xmpp.service.EMConnectionManager?>(im, "sInstance")?.release()
        ReflectionHelpers.setStaticField(im, "sInstance", null)
        com.velretia.socket.xmpp.db.AccountScopeManager.clear()
        // nor the database an earlier test left open: this test's app has files of its own (a rerun's user is the same)
        com.velretia.socket.xmpp.db.DatabaseManager.getInstance().close()
        // nor file-provider roots (an earlier test's are under its own temporary folders)
        ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
        com.velretia.socket.xmpp.ConfigOptions.account = null
        com.velretia.socket.xmpp.ConfigOptions.token = null
        // nor its event bus's listeners: an earlier test's screens stay open in this JVM, and an event posted here
        // would reach them (their loads, sent before this test's login, came back "log in again" and logged it out)
        ReflectionHelpers.getField<MutableMap<*, *>>(com.jeremyliao.liveeventbus.core.LiveEventBusCore.get(), "bus").clear()
        // nor the screens it left open (KtxManager's list, that the app finds and finishes its screens in); the list
        // is kept by the manifest's Ktx provider, which a device starts with the process and Robolectric only on use
        ReflectionHelpers.getStaticField<MutableList<*>>(com.cydario.commonlib.lifecycle.KtxManager::class.java, "mActivityList").clear()
        org.robolectric.Robolectric.setupContentProvider(com.cydario.commonlib.lifecycle.Ktx::class.java, "com.cydario.haiou.ktx")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60")
        // An installed app is signed (the request headers carry the certificate's hash).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("3082010a0282010100c0ffee"))
        putUserConfig(SecretBridge.encryptConfigBase64(CONFIG, "YOUR_CONFIG_KEY".toByteArray()))
        com.cydario.commonlib.helper.ext.Config.clear() // read afresh, as a new process does
        // A new process builds its HTTP client on the host it finds: none kept from a test before
        // (tests with their own server have their own ports), and no HTTPDNS answer left over.
        com.cydario.commonlib.http.HttpConfig.newHttpUrl = null
        com.cydario.commonlib.http.HttpConfig.newImUrl = null
        com.cydario.commonlib.http.HttpConfig.newOssUrl = null
        com.cydario.commonlib.helper.ext.putDnsUrls(null, null, null)
        com.cydario.commonlib.http.HttpRetrofitClient.resetRetrofit()
        if (serverUrl != null) {
            putHostType(1)
            putHost(serverUrl)
        }
    }
}
