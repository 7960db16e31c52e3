package com.cydario.commonlib

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydario.baselib.BaseApp
import com.alipay.sdk.app.PayTask
import com.cydario.commonlib.pay.PayDialog
import com.cydario.commonlib.pay.PaySucceedActivity
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.commonlib.uikit.model.PayParam
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Paying by Alipay: the order is made on the server, the (stand-in) payment answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class PayDialogTest {
    /** A VIP plan paid by Alipay from the pay dialog, on the stand-in server with a logged-in user. */
    private fun payByAlipay(): FragmentActivity {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        TestStart.loggedIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PayDialog.startPayDialog(
            activity.supportFragmentManager, PayParam("vip1", OrderTypeEnum.VIP, price = 18.0)
        )
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.alipayLayout)!!.performClick()
        dialog.requireView().findViewById<View>(R.id.tvPay)!!.performClick()
        return activity
    }

    private fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun alipayOrderIsMadeAndAnsweredUnpaid() {
        val activity = payByAlipay()
        // The app's toasts carry their text in their own view (tvMsg); an earlier test's late call may show its own.
        val toasts = { shadowOf(activity.application).shownToasts.mapNotNull { it.view?.findViewById<TextView>(R.id.tvMsg)?.text?.toString() } }
        assertTrue(toasts().toString(), await { toasts().any { it.startsWith("请检查是否是以下原因") } })
        // The order stays unpaid on the server: no purchase is recorded.
        val orders = OkHttpClient().newCall(
            Request.Builder().url(TestStart.server.baseUrl() + "vip/purchase/record").header("token", com.cydario.commonlib.helper.ext.getToken()!!).build()
        ).execute().use { it.body!!.string() }
        assertTrue(orders, orders.contains("\"data\":[]"))
    }

    @Test
    fun aPaidAnswerOpensTheSuccessPage() {
        PayTask.answerNextPay("9000") // this test's own call: the next payment answers paid
        val activity = payByAlipay()
        val app = shadowOf(activity.application)
        assertTrue(await { app.peekNextStartedActivity() != null })
        assertEquals(PaySucceedActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
