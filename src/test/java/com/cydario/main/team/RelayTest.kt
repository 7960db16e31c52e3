package com.cydario.main.team

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.team.relay.CreateRelayActivity
import com.velretia.socket.utils.MD5Base
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Relays: a member starts one in the group and later adds a second line to it. */
@RunWith(RobolectricTestRunner::class)
class RelayTest {
    /** Fills the relay's last row (the one added on this screen) and sends it. */
    private fun sendRow(screen: CreateRelayActivity, text: String) {
        val rows = screen.findViewById<ViewGroup>(R.id.itemContainer)
        rows.getChildAt(rows.childCount - 1).findViewById<EditText>(R.id.etName).setText(text)
        screen.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        assertTrue(MainTests.await { screen.isFinishing })
    }

    @Test
    fun aMemberStartsARelayAndAddsToIt() {
        val (me, _) = TeamTests.start("13800200181")
        val (_, ownerToken) = MainTests.user("13900200181")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)
        val title = "#接龙 周六爬山"

        val start = TeamTests.open(CreateRelayActivity::class.java, "id" to group)
        start.findViewById<EditText>(R.id.etContent).setText(title)
        sendRow(start, "小明 1人")
        val rows = { TeamTests.call("group/relayInfo?groupId=$group&titleKey=${MD5Base.md5(title)}", null, ownerToken)["relayItem"]?.asJsonArray }
        assertTrue(MainTests.await { rows()?.size() == 1 })

        val join = TeamTests.open(CreateRelayActivity::class.java, "id" to group, "title" to title)
        assertTrue(MainTests.await { join.findViewById<ViewGroup>(R.id.itemContainer).childCount >= 1 })
        join.findViewById<View>(R.id.ivAdd).performClick()
        sendRow(join, "小红 2人")
        assertTrue(MainTests.await { rows()?.size() == 2 })
        assertEquals("小红 2人", rows()!![1].asJsonObject["content"].asString)
    }
}
