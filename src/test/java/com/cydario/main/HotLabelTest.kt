package com.cydario.main

import android.view.View
import com.cydario.commonlib.TestStart
import com.cydario.login.LoginTestKit
import com.cydario.main.adapter.SearchUserAdapter
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Add a friend by a hot label: a label shown on the search screen finds who wears it, and the request says so (addMode 4). */
@RunWith(RobolectricTestRunner::class)
class HotLabelTest {
    @Test
    fun aHotLabelFindsSomeoneToAdd() {
        val me = MainTests.start("13800138154")
        val other = MainTests.user("13900000154")
        for (user in listOf(other, MainTests.user("13900000155"))) // two wear it, so it is among the hot ones
            LoginTestKit.call(TestStart.server, "PUT", "personalCenter/modifyPersonalData", JsonObject().apply { addProperty("label", "观鸟") }, user.second)

        val screen = Robolectric.buildActivity(SearchFriendActivity::class.java).setup().get()
        assertTrue(MainTests.await { MainTests.text(screen.db.labelsView, "观鸟")?.isShown == true }) // before any search
        MainTests.text(screen.db.labelsView, "观鸟")!!.performClick()
        val found = { screen.db.historyRecycler.adapter as? SearchUserAdapter }
        assertTrue(MainTests.await { found()?.data?.any { it.id == other.first } == true })
        MainTests.row(screen.db.historyRecycler, found()!!.data.indexOfFirst { it.id == other.first }).findViewById<View>(R.id.tvAdd).performClick()
        assertTrue(MainTests.await {
            TestStart.call("list/getNewFriends", token = other.second).getAsJsonArray("data").any { it.asJsonObject["userId"].asString == me.first }
        })
        val asked = TestStart.call("list/getNewFriends", token = other.second).getAsJsonArray("data").first { it.asJsonObject["userId"].asString == me.first }
        assertEquals(4, asked.asJsonObject["addMode"].asInt)
    }
}
