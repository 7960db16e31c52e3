package com.cydario.main

import android.view.View
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.SettingTrendsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Moments privacy: turning off "strangers may see" hides the user's posts from someone who is not a friend. */
@RunWith(RobolectricTestRunner::class)
class MomentsPrivacyTest {
    @Test
    fun strangersNoLongerSeeThePosts() {
        val me = MainTests.start("13800138025")
        val stranger = MainTests.user("13900000025")
        val id = MainTests.post(me.second, "今天的晚霞")
        assertEquals(0, TestStart.call("dynamic/$id", token = stranger.second)["code"].asInt)

        val settings = Robolectric.buildActivity(SettingTrendsActivity::class.java).setup().get()
        assertTrue(MainTests.await { MainTests.text(settings.window.decorView, "允许陌生人查看十条动态") != null })
        var row = MainTests.text(settings.window.decorView, "允许陌生人查看十条动态")!!
        while (row.id != com.cydario.commonlib.R.id.clRoot) row = row.parent as View
        row.findViewById<View>(com.cydario.commonlib.R.id.mSwitch).performClick()
        assertTrue(MainTests.await { TestStart.call("dynamic/$id", token = stranger.second)["code"].asInt != 0 })
    }
}
