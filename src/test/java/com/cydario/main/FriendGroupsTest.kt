package com.cydario.main

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.TestStart
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.ui.activity.friend.group.GroupFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Friend groups: the user's groups are listed with their members, and one is deleted with a long press. */
@RunWith(RobolectricTestRunner::class)
class FriendGroupsTest {
    @Test
    fun aGroupIsListedAndDeleted() {
        val me = MainTests.start("13800138016")
        val other = MainTests.user("13900000016")
        MainTests.befriend(me, other)
        TestStart.call("grouping/newFriendsGrouping", """{"name":"同事","userIds":"${other.first}"}""", me.second)

        val screen = Robolectric.buildActivity(GroupFriendActivity::class.java, Intent().putExtra("isFitter", true)).setup().get()
        val list = screen.db.recyclerView
        val groups = { (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<GroupFriendModel>() }
        assertTrue(MainTests.await { groups().size == 1 })
        assertEquals("同事", groups()[0].groupingName)
        assertEquals(other.first, groups()[0].grouping[0].memberId)

        MainTests.row(list, 1).performLongClick() // row 0 is the "add" header
        MainTests.popup(screen)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await { TestStart.call("grouping/getGrouping", token = me.second).getAsJsonArray("data").isEmpty })
    }
}
