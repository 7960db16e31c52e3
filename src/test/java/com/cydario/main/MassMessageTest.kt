package com.cydario.main

import android.view.View
import android.widget.EditText
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.activity.mass.MassMailingActivity
import com.cydario.main.ui.activity.mass.MassMessageActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Mass messages: a new mass message to a picked friend reaches that friend and stays in the mass-message list. */
@RunWith(RobolectricTestRunner::class)
class MassMessageTest {
    @Test
    fun aMassMessageReachesThePickedFriend() {
        val me = MainTests.start("13800138020")
        val other = MainTests.user("13900000020")
        MainTests.befriend(me, other)

        val massScreen = Robolectric.buildActivity(MassMailingActivity::class.java).setup()
        val mass = massScreen.get()
        MainTests.text(mass.window.decorView, "新建群发")!!.performClick()
        val picker = MainTests.next<SelectFriendActivity>(mass)
        assertTrue(MainTests.await { picker.mAdapter.data.size == 1 })
        MainTests.row(picker.db.recyclerView, 0).performClick()
        picker.db.tvNext.performClick()

        val compose = MainTests.next<MassMessageActivity>(picker)
        compose.findViewById<EditText>(R.id.editTextMessage).setText("新年快乐")
        compose.findViewById<View>(R.id.sendLayout).performClick()
        val inbox = { TestStart.call("msg/recentlyMsgNum", token = other.second).getAsJsonArray("data") }
        assertTrue(inbox().toString(), MainTests.await { inbox().any { it.asJsonObject["fromUserId"]?.asString == me.first } })
        assertTrue(MainTests.await { compose.isFinishing }) // sent: the compose screen closes
        massScreen.pause().resume() // back on the list, which keeps the sent mass message
        assertTrue(MainTests.await { mass.listAdapter!!.data.any { it.message == "新年快乐" } })
    }
}
