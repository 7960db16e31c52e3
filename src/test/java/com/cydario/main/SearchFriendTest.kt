package com.cydario.main

import android.content.Intent
import com.cydario.commonlib.TestStart
import com.cydario.main.adapter.SearchUserAdapter
import com.cydario.main.databinding.ActivityAddFriendBindingImpl
import com.cydario.main.ui.activity.friend.AddFriendActivity
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import com.cydario.me.ShopTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Add a friend: the add screen shows the user's own account to pass on; searching a phone number finds its owner on the search screen. */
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

    @Test
    fun theAddScreenShowsMyAccount() {
        val (_, token) = MainTests.start("18800200005")
        ShopTests.keepUser(token) // the user as the app's login keeps it
        val account = TestStart.call("user/getUser", token = token).getAsJsonObject("data")["account"].asString
        val screen = Robolectric.buildActivity(AddFriendActivity::class.java).setup().get()
        val mine = (screen.db as ActivityAddFriendBindingImpl).mboundView9
        assertTrue(MainTests.await { mine.isShown })
        assertEquals("我的账号：$account", mine.text.toString())
    }
}
