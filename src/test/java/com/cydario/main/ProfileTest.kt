package com.cydario.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.friend.PersonalInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Someone's profile: a stranger's card shows their name and offers to add them. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun aStrangersProfileShowsTheirNameAndTheAddButton() {
        MainTests.start("13800138005")
        val (other, token) = MainTests.user("13900000005")
        val name = TestStart.call("user/getUser?id=$other", token = token).getAsJsonObject("data")["nickName"].asString

        val card = Robolectric.buildActivity(
            PersonalInfoActivity::class.java,
            Intent().putExtra("account", other).putExtra("type", 1)
        ).setup().get()
        assertTrue(MainTests.await { card.findViewById<TextView>(R.id.tvName)?.text?.toString() == name })
        assertEquals(View.VISIBLE, card.mViewModel.isShowAddFriend.value)
    }
}
