package com.cydario.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import androidx.recyclerview.widget.RecyclerView
import com.cydario.login.LoginTestKit
import com.lxj.xpopup.core.BasePopupView
import java.time.Duration
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.Config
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
        Config.clear() // the screens read the server's switches, as after a launch
        // the router was started by the first test's application; it opens screens from this one
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())
        val (id, token) = TestStart.login(phone)
        putToken(token)
        putUserId(id)
        return id to token
    }

    /** Another user on the server: its id and token, for calls made as that user. */
    fun user(phone: String): Pair<String, String> = TestStart.login(phone)

    /** [other] asks [me] to be friends and [me] agrees, through the server as their phones do. */
    fun befriend(me: Pair<String, String>, other: Pair<String, String>) {
        TestStart.call("friends/applyFriends", """{"targetId":"${me.first}"}""", other.second)
        LoginTestKit.call(TestStart.server, "PUT", "friends/operationFriends?id=${other.first}&state=1", token = me.second)
    }

    /** A post that the user with [token] publishes to the square (anyone may comment): its id. */
    fun post(token: String, content: String): String =
        TestStart.call("dynamic/publish", """{"content":"$content","lookPurview":0,"canComment":2}""", token).getAsJsonObject("data")["id"].asString

    /** The row view at [position] of [list], laid out as on a phone's screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first view under [root] that shows [text]. */
    fun text(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { text(root.getChildAt(it), text) }
        else -> null
    }

    /** Builds the screen [from] started last (waiting for it to be started). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        await { shadowOf(from).peekNextStartedActivity() != null }
        val started = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<T>, started).setup().get()
    }

    /** The popup (XPopup) shown last over [activity]'s window, or null. */
    fun popup(activity: Activity): BasePopupView? = (activity.window.decorView as ViewGroup).let { decor ->
        (decor.childCount - 1 downTo 0).map { decor.getChildAt(it) }.firstOrNull { it is BasePopupView } as BasePopupView?
    }

    /** Taps the row that shows [label] in the sheet (the popup) shown over [screen]. */
    fun sheet(screen: Activity, label: String) {
        var row: View? = null
        check(await { row = popup(screen)?.let { text(it, label) }; row != null })
        while (row!!.parent !is RecyclerView) row = row!!.parent as View
        row!!.performClick()
    }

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
