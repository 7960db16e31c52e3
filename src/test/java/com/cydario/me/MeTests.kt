package com.cydario.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.main.MainTests
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * What the Me screens' tests share: the app's user signed in with its profile stored (as the app's
 * login leaves it), screens opened by their route or as another screen started them, and taps on
 * what a screen or its dialogs show.
 */
object MeTests {
    /** Starts the app on the stand-in, signs [phone] in and stores its profile; its id and token. */
    fun signedIn(phone: String): Pair<String, String> {
        val (id, token) = MainTests.start(phone)
        Class.forName("com.cydario.haiou.App") // its loading registers the lists' pull-to-refresh header (the app's start)
        appGson.fromJson(profile(token), UserLogin::class.java).putLoginUserInfo()
        ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false) // the router on this run's app
        (RuntimeEnvironment.getApplication() as BaseApp).init()
        return id to token
    }

    /** The user's profile as the server holds it. */
    fun profile(token: String): JsonObject = TestStart.call("user/getUser", token = token).getAsJsonObject("data")

    /** Opens a screen by its route, as the app does, and builds the activity it started. */
    fun <T : Activity> open(route: String, cls: Class<T>): T {
        ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication())
        return started(cls)
    }

    /** Builds the activity that was started last (it must be a [cls]), with the intent it got. */
    fun <T : Activity> started(cls: Class<T>): T = Robolectric.buildActivity(cls, next(cls)).setup().get()

    /** The intent of the activity started last (it must be a [cls]). */
    fun next(cls: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        MainTests.await { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /** Opens the screen this one started for a result, lets [act] work it, and hands its result back. */
    fun <T : Activity> Activity.through(cls: Class<T>, act: T.() -> Unit) {
        val request = next(cls)
        val code = shadowOf(this).nextStartedActivityForResult.requestCode
        val screen = Robolectric.buildActivity(cls, request).setup().get()
        screen.act()
        check(MainTests.await { screen.isFinishing }) { "${cls.simpleName} stays open" }
        shadowOf(this).callOnActivityResult(code, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Taps the right-hand action of the screen's title bar (save, done, edit). */
    fun Activity.saveInTitle() = findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()

    /** The text view showing [text] in the activity's window (its dialogs and sheets included). */
    fun Activity.textView(text: String): TextView {
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var found: TextView? = null
        check(MainTests.await { find(window.decorView).also { found = it } != null }) { "no \"$text\" shown" }
        return found!!
    }

    /** Taps [text] where it is tappable (itself or the row holding it). */
    fun Activity.tap(text: String) {
        var v: View = textView(text)
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** The texts of view [id] in a list's rows, once laid out. */
    fun RecyclerView.texts(id: Int): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until (adapter?.itemCount ?: 0)).mapNotNull {
            findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString()
        }
    }
}
