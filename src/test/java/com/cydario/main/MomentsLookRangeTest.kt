package com.cydario.main

import android.view.View
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.SelectLookRangeActivity
import com.cydario.main.ui.activity.trends.SettingTrendsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Moments settings: the range of posts friends may see, picked on its own screen, is kept by the server. */
@RunWith(RobolectricTestRunner::class)
class MomentsLookRangeTest {
    @Test
    fun theFriendsLookRangeIsKept() {
        val me = MainTests.start("13800138158")
        val settings = Robolectric.buildActivity(SettingTrendsActivity::class.java).setup().get()
        val tap = { screen: android.app.Activity, label: String ->
            var row = MainTests.text(screen.window.decorView, label)!!
            while (row.id != com.cydario.commonlib.R.id.clRoot) row = row.parent as View
            row.performClick()
        }
        assertTrue(MainTests.await { MainTests.text(settings.window.decorView, "允许好友查看动态范围") != null })
        tap(settings, "允许好友查看动态范围")
        val range = MainTests.next<SelectLookRangeActivity>(settings)
        tap(range, "最近三天")
        range.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        shadowOf(settings).receiveResult(range.intent, shadowOf(range).resultCode, shadowOf(range).resultIntent)
        assertTrue(MainTests.await {
            TestStart.call("dynamic/space/setting/get?userId=${me.first}", token = me.second).getAsJsonObject("data")["lookRange"].asInt == 3
        })
        assertTrue(MainTests.text(settings.window.decorView, "最近三天") != null)
    }
}
