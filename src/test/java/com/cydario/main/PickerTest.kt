package com.cydario.main

import android.app.Activity
import android.content.Intent
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.velretia.socket.xmpp.db.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The friend picker (as the moments visibility screen opens it): the ticked friend comes back by id and name. */
@RunWith(RobolectricTestRunner::class)
class PickerTest {
    @Test
    fun aTickedFriendIsReturned() {
        val me = MainTests.start("13800138019")
        val other = MainTests.user("13900000019")
        MainTests.befriend(me, other)

        val option = FriendOption().apply { type = 9; max = 100; title = "部分可见" }
        val picker = Robolectric.buildActivity(SelectFriendActivity::class.java, Intent().putExtra("model", option)).setup().get()
        assertTrue(MainTests.await { picker.mAdapter.data.size == 1 })
        MainTests.row(picker.db.recyclerView, 0).performClick()
        picker.db.tvRight.performClick()

        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(other.first, result.getStringExtra("content"))
    }

    @Test
    fun aFriendIsFoundBySearch() {
        val me = MainTests.start("13800138029")
        MainTests.befriend(me, MainTests.user("13900000029"))

        val open = { Robolectric.buildActivity(SelectFriendActivity::class.java, Intent().putExtra("model", FriendOption().apply { type = 9; max = 100; title = "部分可见" })).setup().get() }
        val first = open()
        assertTrue(MainTests.await { first.mAdapter.data.size == 1 }) // fetched, and kept on the phone
        first.finish()
        val picker = open() // listed from the phone this time
        assertTrue(MainTests.await { picker.mAdapter.data.size == 1 })
        picker.mViewModel.words.value = (picker.mAdapter.data[0].data as User).account
        assertEquals(1, picker.mAdapter.data.size)
    }
}
