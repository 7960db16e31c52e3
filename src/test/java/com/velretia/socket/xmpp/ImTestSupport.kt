package com.velretia.socket.xmpp

import android.os.Looper
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.ext.putUserId
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.DatabaseManager
import org.robolectric.Shadows.shadowOf

/** The IM tests' start: what login leaves behind (account, token, account scope, the account's database). */
object ImTestSupport {
    fun loggedIn(userId: String, token: String = "t-$userId", withServer: Boolean = false) {
        TestStart.appStarted(withServer)
        putUserId(userId)
        putToken(token)
        ConfigOptions.account = userId
        ConfigOptions.token = token
        AccountScopeManager.switchToScope(userId)
        DatabaseManager.getInstance().createDatabase()
    }

    /** Runs the main looper and waits (up to 30 s) until check gives non-null. */
    fun <T> await(check: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("not reached in 30 s")
            Thread.sleep(50)
        }
    }

    /** Runs the main looper for ms milliseconds. */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
