package com.cydario.main

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.login.LoginTestKit
import com.cydario.main.ui.activity.mine.WelfareCenterActivity
import com.cydario.main.ui.fragment.find.WelfareIntegralFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Points sign-in and the check-in challenge on the welfare centre's points tab. */
@RunWith(RobolectricTestRunner::class)
class PointsSignTest {
    @Test
    fun signingInMarksTodaySignedForPoints() {
        val (_, token) = MainTests.start("13800138035")
        val centre = Robolectric.buildActivity(WelfareCenterActivity::class.java, Intent().putExtra("index", 1)).setup().get()
        var button: TextView? = null
        assertTrue(MainTests.await {
            button = centre.supportFragmentManager.fragments.filterIsInstance<WelfareIntegralFragment>().firstOrNull()
                ?.view?.findViewById(R.id.tvSignCount)
            button?.text?.toString() == "签到领取"
        })

        button!!.performClick()
        assertTrue(MainTests.await {
            TestStart.call("score/sign/getUserSign", token = token).getAsJsonObject("data")?.get("sign")?.asInt == 1
        })
    }

    @Test
    fun theCheckInChallengeTakesPointsToEnrol() {
        val (_, token) = MainTests.start("13800138041")
        val centre = Robolectric.buildActivity(WelfareCenterActivity::class.java, Intent().putExtra("index", 1)).setup().get()
        var enrol: TextView? = null
        assertTrue(MainTests.await {
            enrol = centre.supportFragmentManager.fragments.filterIsInstance<WelfareIntegralFragment>().firstOrNull()
                ?.view?.findViewById(R.id.tvDk)
            enrol?.text?.toString()?.endsWith("积分报名") == true
        })

        enrol!!.performClick()
        assertTrue(MainTests.await { LoginTestKit.lastToast() == "积分不足" })
        assertTrue(TestStart.call("score/activity/joinRecord", token = token).getAsJsonArray("data").isEmpty)

        LoginTestKit.call(TestStart.server, "PUT", "score/sign/userSign", token = token) // +5
        TestStart.call("score/sign/advertReward", token = token) // +5
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's repeat-click guard
        enrol!!.performClick()
        assertTrue(MainTests.await { TestStart.call("score/activity/joinRecord", token = token).getAsJsonArray("data").size() == 1 })
    }
}
