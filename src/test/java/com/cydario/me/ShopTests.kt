package com.cydario.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.pay.PayDialog
import com.cydario.commonlib.uikit.model.PayParam
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.Config
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.gson.getAppGson
import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.login.LoginTestKit
import com.cydario.main.MainTests
import com.cydario.me.ui.activity.coupon.CouponListActivity
import com.cydario.me.ui.activity.coupon.fragment.CouponFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // the app's class registers the lists' pull-to-refresh header and footer when it loads (App's start)
        Class.forName("com.cydario.haiou.App")
        Config.clear() // and each start reads the config afresh (LaunchActivity): the server's, just fetched
        keepUser(me.second)
        ARouter.init(RuntimeEnvironment.getApplication())
        return me
    }

    /** The user as the server has it now, kept as the app's login user (as its login and Me tab keep it). */
    fun keepUser(token: String) {
        getAppGson().fromJson(TestStart.call("user/getUser", token = token)["data"], UserLogin::class.java).putLoginUserInfo()
        shadowOf(Looper.getMainLooper()).idle() // the user is handed on through the main looper
    }

    /**
     * Opens a screen by its route: the intent the router builds for it (its table's class, the extras), which
     * must be a [cls]; built at once, where the router's own start comes later from its interceptor thread.
     */
    fun <T : Activity> open(route: String, cls: Class<T>, extras: (Postcard) -> Unit = {}): T {
        val card = ARouter.getInstance().build(route).also(extras)
        LogisticsCenter.completion(card)
        assertEquals(cls, card.destination)
        return Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtras(card.extras)).setup().get()
    }

    /** Builds the activity the app started last (it must be a [cls]; the router starts it from the main looper). */
    fun <T : Activity> next(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        await { app.peekNextStartedActivity() != null }
        val started: Intent = app.nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    /** Runs the main looper, letting time pass (timed steps, spins), until [done] holds (at most 20 s). */
    fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        // a check that asks the server may meet a dropped connection now and then: it is asked again
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return done()
    }

    /** Lets [ms] of the app's time pass (a button takes one tap in 500 ms). */
    fun later(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Confirms the app's message dialog showing over [screen]. */
    fun confirm(screen: Activity) {
        await { screen.window.decorView.findViewById<View>(com.cydario.commonlib.R.id.tvOk) != null }
        screen.window.decorView.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
    }

    /** The shown text view under [root] whose text starts with [text] (null: none). */
    fun text(root: View, text: String): TextView? = when {
        root is TextView && root.isShown && root.text.toString().startsWith(text) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { text(root.getChildAt(it), text) }
        else -> null
    }

    /** The first view of [cls] under [root] (a popup over a screen: its window's decor view). */
    fun <T : View> find(root: View, cls: Class<T>): T? = when {
        cls.isInstance(root) -> cls.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), cls) }
        else -> null
    }

    /** Waits until a text starting with [text] shows under [root]; fails listing what shows. */
    fun shows(root: () -> View?, text: String): TextView {
        await { root()?.let { text(it, text) } != null }
        return root()?.let { text(it, text) } ?: throw AssertionError("no \"$text\" in " + texts(root()))
    }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the app's toasts so far (it shows them in its own view, tvMsg). */
    private fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(com.cydario.commonlib.R.id.tvMsg)?.text?.toString() }

    /** Waits for the app's toast starting with [text]; fails listing those shown. */
    fun toast(text: String) = assertTrue(toasts().toString(), await { toasts().any { it.startsWith(text) } })

    /** My coupons of [type], as the coupon centre opens them: the first one tapped; the screen it opens. */
    fun <T : Activity> fromMyCoupons(type: CouponType, cls: Class<T>): T {
        val list = Robolectric.buildActivity(CouponListActivity::class.java, Intent().putExtra("type", type)).setup().get()
        val rows = { (list.supportFragmentManager.findFragmentByTag("f0") as CouponFragment?)?.view?.findViewById<RecyclerView>(R.id.mRecyclerView) }
        await { rows() != null }
        tapRow(rows()!!, 0)
        return next(cls)
    }

    /** Taps row [position] of a list (once it is laid out). */
    fun tapRow(list: RecyclerView, position: Int) {
        // a list's own rows, not the empty view it shows until they come
        await { (list.adapter as? BaseQuickAdapter<*, *>)?.data?.isEmpty() != true && list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The pay dialog [screen] opened, paid by Alipay, which answers unpaid: what it was to pay for. */
    fun payUnpaid(screen: FragmentActivity): PayParam {
        var pay: PayDialog? = null
        assertTrue(await { pay = screen.supportFragmentManager.fragments.filterIsInstance<PayDialog>().firstOrNull(); pay?.view != null })
        pay!!.requireView().findViewById<View>(R.id.alipayLayout).performClick()
        pay!!.requireView().findViewById<View>(R.id.tvPay).performClick()
        toast("请检查是否是以下原因")
        return pay!!.requireArguments().getSerializable("model") as PayParam
    }

    /**
     * [me] made a VIP the way a user becomes one without paying (purchases stay unpaid): a VIP coupon the back office
     * gives, used by [me]; the stored user is read again, as the app does after using a coupon.
     */
    fun vip(me: String, token: String) {
        LoginTestKit.call(TestStart.server, "PUT", "shopping/voucher/use?id=${gift(me, 5, 30.0, "会员券30天")}", token = token)
        keepUser(token)
    }

    /** A coupon the back office gives [user] (CouponType number): its id. */
    fun gift(user: String, type: Int, value: Double, mark: String, scope: Int = 0): String =
        TestStart.server.adminGift(user, type, value, mark, scope)

    /** The user's coupons of [type] (state: 0 unused, 1 used ...) as the server lists them. */
    fun coupons(token: String, type: Int, state: Int): List<JsonObject> =
        TestStart.call("shopping/voucher?type=$type&state=$state", token = token)
            .getAsJsonArray("data").map { it.asJsonObject }
}
