package com.cydario.main

import android.os.Looper
import java.time.Duration
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.ext.putUserId
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * What main-3's screen tests share: the app started against the stand-in server with a user
 * logged in, other users who act through the server's API, and waiting for a screen's answer.
 */
object MainTests {
    /** Starts the app on the stand-in, logs [phone] in as the app's user; gives its id and token. */
    fun start(phone: String): Pair<String, String> {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val (id, token) = TestStart.login(phone)
        putToken(token)
        putUserId(id)
        return id to token
    }

    /** Another user on the server: its id and token, for calls made as that user. */
    fun user(phone: String): Pair<String, String> = TestStart.login(phone)

    /**
     * Runs the main looper until [done] holds (at most 10 s); gives whether it did. The looper's
     * clock moves on with real time, so the screens' delayed work (lazy loads, debounces) runs.
     */
    fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }
}
