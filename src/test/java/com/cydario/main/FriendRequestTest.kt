package com.cydario.main

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.cydario.commonlib.TestStart
import com.cydario.main.databinding.ActivityFriendVerifcationBindingImpl
import com.cydario.main.ui.activity.friend.PersonalInfoActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Send a friend request: from a stranger's card, with a message that they see with the request. */
@RunWith(RobolectricTestRunner::class)
class FriendRequestTest {
    @Test
    fun theRequestCarriesItsMessage() {
        MainTests.start("13800138012")
        val other = MainTests.user("13900000012")
        val card = Robolectric.buildActivity(
            PersonalInfoActivity::class.java, Intent().putExtra("account", other.first).putExtra("type", 1)
        ).setup().get()
        val add = (card.db as ActivityFriendVerifcationBindingImpl).addFriendLayout
        assertTrue(MainTests.await { add.visibility == View.VISIBLE })

        add.performClick() // they ask for a message with requests: the message box opens
        val box = MainTests.popup(card)!!
        box.findViewById<EditText>(R.id.etContent).setText("我是你的同事小王")
        box.findViewById<View>(R.id.tvSend).performClick()
        assertTrue(MainTests.await {
            TestStart.call("list/getNewFriends", token = other.second).getAsJsonArray("data")
                .any { it.asJsonObject["mark"]?.asString == "我是你的同事小王" }
        })
    }
}
