package com.cydario.login

import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** What the login tests share: waiting on the app's calls, the last toast, and other clients' calls. */
object LoginTestKit {
    private val http = OkHttpClient()

    fun waitFor(what: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return what()
    }

    /** The screen of [cls] that the app opens next, passing over others (at most 10 s); null if none. */
    fun opened(cls: Class<*>): android.content.Intent? {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        var found: android.content.Intent? = null
        waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == cls.name }?.let { found = it }
            found != null
        }
        return found
    }

    /** The text of the last toast (commonlib shows it in its own view). */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(com.cydario.commonlib.R.id.tvMsg)?.text?.toString()

    /** A call to the stand-in as another client makes it (another phone, the web page): the answer's data. */
    fun call(server: StandInServer, method: String, path: String, body: JsonObject = JsonObject(), token: String? = null): JsonObject {
        val req = Request.Builder().url(server.baseUrl() + path)
            .method(method, if (method == "GET") null else body.toString().toRequestBody("application/json".toMediaType()))
        token?.let { req.header("token", it) }
        val answer = JsonParser.parseString(http.newCall(req.build()).execute().body!!.string()).asJsonObject
        assertEquals(answer.toString(), 0, answer["code"].asInt)
        return answer["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** Has the stand-in send a code to the phone (as the captcha dialog does once passed); the code. */
    fun sendCode(server: StandInServer, phone: String, type: String = "1"): String {
        call(server, "POST", "code/phone", JsonObject().apply { addProperty("phone", phone); addProperty("type", type) })
        return server.lastCode(phone)
    }

    /** An account registered by phone (and password, MD5 as the app sends it) on another device. */
    fun register(server: StandInServer, phone: String, password: String? = null): JsonObject {
        val code = sendCode(server, phone, "2")
        return call(server, "POST", "user/register", JsonObject().apply {
            addProperty("phone", phone)
            addProperty("verificationCode", code)
            addProperty("deviceNo", "another-phone")
            password?.let { addProperty("password", com.velretia.socket.utils.MD5Base.md5(it)) }
        })
    }
}
