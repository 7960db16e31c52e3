package com.cydario.main

import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.mine.WelfareCenterActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Daily sign-in: the welfare centre's experience tab signs the user in for today. */
@RunWith(RobolectricTestRunner::class)
class DailySignTest {
    @Test
    fun signingInMarksTodaySigned() {
        val (_, token) = MainTests.start("13800138003")
        val centre = Robolectric.buildActivity(WelfareCenterActivity::class.java).setup().get()
        var button: TextView? = null
        assertTrue(MainTests.await {
            button = centre.findViewById(R.id.tvSignCount)
            button?.text?.toString() == "立即签到"
        })

        button!!.performClick()
        assertTrue(MainTests.await {
            TestStart.call("task/getUserSign", token = token).getAsJsonObject("data")?.get("sign")?.asInt == 1
        })
    }
}
