package com.cydario.main

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.TestStart
import com.cydario.main.databinding.ActivityAddGroupFriendBindingImpl
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.ui.activity.friend.group.AddGroupFriendActivity
import com.cydario.main.ui.activity.friend.group.GroupFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mass-message lists (the friend groups screen in isFitter mode): a list is shown with its members, renamed in its editor, and deleted with a long press. */
@RunWith(RobolectricTestRunner::class)
class FriendGroupsTest {
    @Test
    fun aGroupIsListedAndDeleted() {
        val me = MainTests.start("13800138016")
        val other = MainTests.user("13900000016")
        MainTests.befriend(me, other)
        TestStart.call("grouping/newNotSendGrouping", """{"name":"同事","userIds":"${other.first}"}""", me.second)

        val screen = Robolectric.buildActivity(GroupFriendActivity::class.java, Intent().putExtra("isFitter", true)).setup().get()
        val list = screen.db.recyclerView
        val groups = { (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<GroupFriendModel>() }
        assertTrue(MainTests.await { groups().size == 1 })
        assertEquals("同事", groups()[0].groupingName)
        assertEquals(other.first, groups()[0].grouping[0].memberId)

        MainTests.row(list, 1).performLongClick() // row 0 is the "add" header
        MainTests.popup(screen)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await { TestStart.call("grouping/getGrouping?category=3", token = me.second).getAsJsonArray("data").isEmpty })
    }

    @Test
    fun aGroupIsRenamedInItsEditor() {
        val me = MainTests.start("17200000001")
        val other = MainTests.user("17200000002")
        TestStart.call("grouping/newNotSendGrouping", """{"name":"同事","userIds":"${other.first}"}""", me.second)

        val screen = Robolectric.buildActivity(GroupFriendActivity::class.java, Intent().putExtra("isFitter", true)).setup().get()
        assertTrue(MainTests.await { (screen.db.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        MainTests.row(screen.db.recyclerView, 1).performClick() // 编辑分组
        val editor = MainTests.next<AddGroupFriendActivity>(screen)
        (editor.db as ActivityAddGroupFriendBindingImpl).tvName.setText("老同事")
        editor.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        MainTests.popup(editor)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await { editor.isFinishing })
        val lists = TestStart.call("grouping/getGrouping?category=3", token = me.second).getAsJsonArray("data")
        assertEquals(listOf("老同事"), lists.map { it.asJsonObject["groupingName"].asString }) // the same list, renamed
    }
}
