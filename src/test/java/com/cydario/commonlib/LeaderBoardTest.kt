package com.cydario.commonlib

import android.os.Bundle
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.uikit.activity.LeaderBoardAdapter
import com.cydario.commonlib.uikit.activity.LeaderBoardFragment
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.cydario.commonlib.helper.ext.getToken
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The leaderboard lists the ranking the server gives, in its order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class LeaderBoardTest {
    @Test
    fun rankingLoadsIntoTheList() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        TestStart.loggedIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LeaderBoardFragment().apply { arguments = Bundle().apply { putInt("type", 2) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)!!
        val rows = { (list.adapter as LeaderBoardAdapter).data }
        val end = System.currentTimeMillis() + 10_000
        while (rows().isEmpty() && System.currentTimeMillis() < end) {
            // The first load waits a little after the page shows (lazyLoadTime).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // the server's first page, in its order (other tests' users rank too)
        val top = TestStart.call("experience/rankingList", token = getToken()).getAsJsonObject("data")
            .getAsJsonArray("seagullRanking").first().asJsonObject["id"].asString
        assertEquals(top, rows().first().id)
    }
}
