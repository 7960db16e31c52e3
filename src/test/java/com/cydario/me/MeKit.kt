package com.cydario.me

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertTrue
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.me.ui.activity.setting.security.RealNameAuthActivity
import com.cydario.commonlib.TestKeyStore
import com.cydario.commonlib.TestStart
import com.cydario.login.LoginTestKit
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.sys.AppUtils
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * What the Me screens' tests share: a user logged in as the app's login leaves it, the server's view,
 * screens opened by their route or as another screen started them, taps on what a screen, its popups
 * and its lists show.
 */
object MeKit {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app on the stand-in and logs [phone] in on this device (null: the device's trial account): its id and token. */
    fun start(phone: String?): Pair<String, String> {
        TestKeyStore.install()
        TestStart.appStarted(withServer = true)
        // What loading App sets up (its companion): the lists' pull-to-refresh header, which starts their first load.
        com.cydario.haiou.App.app
        // The router starts once per process; it opens screens from this test's application.
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        if (!ReflectionHelpers.getStaticField<Boolean>(router, "hasInit")) ARouter.init(app)
        ReflectionHelpers.setStaticField(router, "mContext", app)
        runBlocking { getGlobalConfig() }
        com.cydario.commonlib.helper.ext.Config.clear() // each start reads the config afresh: the server's, just fetched
        // An earlier test's answers still on their way were cancelled by the start; those already handed to the main
        // thread run now, not after this login (one putting that test's user back as the logged-in one).
        idle()
        return logIn(phone)
    }

    /** Logs [phone] in on this device (null: its experience card) and keeps the answer as the app's login does (putLoginUserInfo). */
    fun logIn(phone: String?): Pair<String, String> {
        val code = phone?.let {
            TestStart.call("code/phone", """{"phone":"$it","type":"1"}""")
            """"phone":"$it","verificationCode":"${TestStart.server.lastCode(it)}","""
        } ?: ""
        val user = TestStart.call("user/login", """{$code"deviceNo":"${AppUtils.getUniqueId(app)}","deviceName":"Robolectric"}""")
            .getAsJsonObject("data")
        appGson.fromJson(user, UserLogin::class.java).putLoginUserInfo()
        idle() // the logged-in user reaches UserManager on the main thread (notifyLoginUser posts it)
        return user["id"].asString to user["token"].asString
    }

    /** The account as the server holds it, asked by its own session ([token]); null once the session is gone. */
    fun server(token: String): JsonObject? = TestStart.call("user/getUser", token = token)["data"] as? JsonObject

    /** A PUT to the stand-in as another client makes it (the settings paths are PUTs): the answer's data. */
    fun put(path: String, token: String, vararg params: Pair<String, String>): JsonObject =
        LoginTestKit.call(TestStart.server, "PUT", path, JsonObject().apply { params.forEach { addProperty(it.first, it.second) } }, token)

    /** Taps the confirming button of the popup shown last over [screen] (centre or bottom dialog). */
    fun confirm(screen: Activity) {
        idle()
        val decor = screen.window.decorView as ViewGroup
        val ok = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>().reversed()
            .firstNotNullOf { it.findViewById<View>(R.id.tvOk) ?: it.findViewById(R.id.easy_dialog_positive_btn) ?: it.findViewById(R.id.tvStart) }
        ok.performClick()
        idle()
    }

    /** Verifies [name] and [idCard] on the real-name screen, top down: typed, both sides of the card photographed (the camera screen's answer, requestCode 1 front, 2 back), the form sent and confirmed. */
    fun verifyIdentity(screen: RealNameAuthActivity, name: String, idCard: String) {
        screen.vt.etName.setText(name)
        screen.vt.etIdCard.setText(idCard)
        for ((side, uploaded) in listOf(screen.vt.layoutFront to { screen.mViewModel.model.idCardFrontImageUrl }, screen.vt.layoutBack to { screen.mViewModel.model.idCardBackImageUrl })) {
            side.performClick()
            tapRow(screen.window.decorView.findViewById<RecyclerView>(R.id.mRecyclerView), 1)
            val camera = shadowOf(screen).nextStartedActivityForResult
            val photo = File(screen.cacheDir, "card${camera.requestCode}.jpg").apply { writeBytes(ByteArray(512) { it.toByte() }) }
            shadowOf(screen).receiveResult(camera.intent, 17, Intent().putExtra("image_path", photo.path))
            check { uploaded() != null } // the side's picture is stored before the next is taken
        }
        screen.vt.cbAgreement.isChecked = true
        screen.vt.tvCommit.performClick()
        confirm(screen)
        check { screen.isFinishing }
    }

    /** Lays [list] out and taps (or long-presses) its row [position]. */
    fun tapRow(list: RecyclerView, position: Int, long: Boolean = false) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) row.performLongClick() else row.performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for [done]; a failure names the last toast shown (the app's own account of what went wrong). */
    fun check(done: () -> Boolean) = assertTrue("last toast: ${LoginTestKit.lastToast()}", await(done))

    /** The screen the app opens next (routes go through the router's thread first). */
    fun opened(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        await { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity!!
    }

    /** Opens a screen by its route, as the app does, and builds the activity it started (a [cls]). */
    fun <T : Activity> open(route: String, cls: Class<T>): T {
        ARouter.getInstance().build(route).navigation(app)
        return started(cls)
    }

    /** Builds the activity that was started last (it must be a [cls]), with the intent it got. */
    fun <T : Activity> started(cls: Class<T>): T = Robolectric.buildActivity(cls, next(cls)).setup().get()

    /** The intent of the activity started last (it must be a [cls]). */
    fun next(cls: Class<*>): Intent = opened().also { assertEquals(cls.name, it.component?.className) }

    /** Opens the screen this one started for a result, lets [act] work it, and hands its result back. */
    fun <T : Activity> Activity.through(cls: Class<T>, act: T.() -> Unit) {
        val request = next(cls)
        val code = shadowOf(this).nextStartedActivityForResult.requestCode
        val screen = Robolectric.buildActivity(cls, request).setup().get()
        screen.act()
        check(await { screen.isFinishing }) { "${cls.simpleName} stays open" }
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
        check(await { find(window.decorView).also { found = it } != null }) { "no \"$text\" shown" }
        return found!!
    }

    /** Taps [text] where it is tappable (itself or the row holding it). */
    fun Activity.tap(text: String) {
        var v: View = textView(text)
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Taps each row named in [rows] and checks that it starts the screen it names. */
    fun Activity.eachRowOpens(rows: Map<String, Class<out Activity>>) = rows.forEach { (row, screen) ->
        tap(row)
        next(screen)
    }

    /** The texts of view [id] in a list's rows, once laid out. */
    fun RecyclerView.texts(id: Int): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until (adapter?.itemCount ?: 0)).mapNotNull {
            findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString()
        }
    }

    /** Runs the main looper, its clock going on (delayed refreshes, animations), until [done] holds (at most 10 s). */
    fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return done()
    }
}
