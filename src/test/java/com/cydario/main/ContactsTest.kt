package com.cydario.main

import android.content.Intent
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.fragment.FriendsFragment
import com.cydario.commonlib.widget.user.NameStyleTextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The contacts tab: a friend made on the server is listed there, under a letter header. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    @Test
    fun aFriendIsListedOnTheContactsTab() {
        val me = MainTests.start("13800138011")
        val other = MainTests.user("13900000011")
        MainTests.befriend(me, other)

        val home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("pageIndex", 1)).setup().get()
        val tab = home.supportFragmentManager.findFragmentByTag("friends") as FriendsFragment
        val name = TestStart.call("user/getUser?id=${other.first}", token = me.second).getAsJsonObject("data")["nickName"].asString
        assertTrue(MainTests.await { tab.mAdapter.itemCount == 2 }) // a letter header, then the friend
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(name, MainTests.row(list, 1).findViewById<NameStyleTextView>(R.id.tv_name).getTextView()!!.text.toString())
    }
}
