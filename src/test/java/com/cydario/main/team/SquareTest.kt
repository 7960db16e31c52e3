package com.cydario.main.team

import android.content.Intent
import com.cydario.main.MainTests
import com.cydario.main.ui.activity.team.chat.SquareMessageActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The paradise square: opening it (as the discover tab does) enters the user; leaving it takes them out. */
@RunWith(RobolectricTestRunner::class)
class SquareTest {
    @Test
    fun aUserEntersAndLeavesTheSquare() {
        val (me, _) = TeamTests.start("13800200201")
        val (_, otherToken) = MainTests.user("13900200201")
        val present = { TeamTests.call("paradise/portraitAndNum", null, otherToken)["num"].asInt }
        val before = present()
        val inSquare = { TeamTests.members("0000", otherToken).contains(me) }

        val square = Robolectric.buildActivity(SquareMessageActivity::class.java,
            Intent().putExtra("account", "0000")).setup()
        assertTrue(MainTests.await { present() == before + 1 })
        assertTrue(inSquare())
        square.pause().stop().destroy()
        assertTrue(MainTests.await { present() == before })
    }
}
