package com.cydario.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the shop, VIP, coupon and lottery tests share (on MainTests' start): screens opened by their
 * route or by the screen before them, time let pass for the screens' timed steps, the dialog answered,
 * and the back office's gifts on the stand-in.
 */
object ShopTests {
    /** The app on the stand-in with [phone] logged in (MainTests.start), the router up: id and token. */
    fun start(phone: String): Pair<String, String> {
        val me = MainTests.start(phone)
        ARouter.init(RuntimeEnvironment.getApplication())
        return me
    }

    /** Opens a screen by its route, as the app does, and builds the activity it started. */
    fun <T : Activity> open(route: String, cls: Class<T>): T {
        ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication())
        return next(cls)
    }

    /** Builds the activity the app started last (it must be a [cls]). */
    fun <T : Activity> next(cls: Class<T>): T {
        val started: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    /** Runs the main looper, letting time pass (timed steps, spins), until [done] holds (at most 20 s). */
    fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return done()
    }

    /** Confirms the app's message dialog showing over [screen]. */
    fun confirm(screen: Activity) {
        await { screen.window.decorView.findViewById<View>(com.cydario.commonlib.R.id.tvOk) != null }
        screen.window.decorView.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
    }

    /** A coupon the back office gives [user] (CouponType number): its id. */
    fun gift(user: String, type: Int, value: Double, mark: String, scope: Int = 0): String =
        TestStart.server.adminGift(user, type, value, mark, scope)

    /** The user's coupons of [type] (state: 0 unused, 1 used ...) as the server lists them. */
    fun coupons(token: String, type: Int, state: Int): List<JsonObject> =
        TestStart.call("shopping/voucher?type=$type&state=$state", token = token)
            .getAsJsonArray("data").map { it.asJsonObject }
}
