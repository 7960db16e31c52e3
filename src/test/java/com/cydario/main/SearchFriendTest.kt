package com.cydario.main

import android.content.Intent
import com.cydario.main.adapter.SearchUserAdapter
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Add a friend: searching a phone number finds its owner on the search screen. */
@RunWith(RobolectricTestRunner::class)
class SearchFriendTest {
    @Test
    fun aPhoneNumberFindsItsOwner() {
        MainTests.start("13800138006")
        val (other, _) = MainTests.user("13900000006")

        val screen = Robolectric.buildActivity(
            SearchFriendActivity::class.java,
            Intent().putExtra("word", "13900000006").putExtra("isStartSearch", true)
        ).setup().get()
        val list = screen.db.friendRecycler
        assertTrue(MainTests.await { ((list.adapter as? SearchUserAdapter)?.data?.size ?: 0) == 1 })
        assertEquals(other, (list.adapter as SearchUserAdapter).data[0].id)
    }
}
