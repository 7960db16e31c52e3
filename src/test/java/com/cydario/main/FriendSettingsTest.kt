package com.cydario.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.velretia.socket.xmpp.db.repo.UserRepo
import kotlinx.coroutines.runBlocking
import com.cydario.main.databinding.ActivityFindDetailBindingImpl
import com.cydario.main.databinding.ActivityProfileSettingBindingImpl
import com.cydario.main.databinding.ActivitySetGroupBindingImpl
import com.cydario.main.ui.activity.find.FindDetailActivity
import com.cydario.main.ui.activity.friend.PersonalInfoActivity
import com.cydario.main.ui.activity.friend.ProfileSettingActivity
import com.cydario.main.ui.activity.friend.SetGroupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Friend settings: a remark is kept by the server and shows on the phone; deleting a friend from their profile's settings ends the friendship; a found user's card opens their settings from its more button. */
@RunWith(RobolectricTestRunner::class)
class FriendSettingsTest {
    @Test
    fun aRemarkIsSaved() {
        val me = MainTests.start("13800138013")
        val other = MainTests.user("13900000013")
        MainTests.befriend(me, other)
        // the friend's profile first, which keeps the friend on the phone, as the contacts list does
        val card = Robolectric.buildActivity(PersonalInfoActivity::class.java, Intent().putExtra("account", other.first)).setup().get()
        assertTrue(MainTests.await { card.mViewModel.user?.id == other.first })

        val screen = Robolectric.buildActivity(SetGroupActivity::class.java, Intent().putExtra("account", other.first)).setup().get()
        assertTrue(MainTests.await { screen.mViewModel.groupName.value != null })
        (screen.db as ActivitySetGroupBindingImpl).nameEdit.setText("老王")
        screen.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        assertTrue(MainTests.await { screen.isFinishing }) // saved
        assertEquals("老王", TestStart.call("friends/getChatSet?targetId=${other.first}", token = me.second).getAsJsonObject("data")["mark"].asString)
        assertEquals("老王", runBlocking { UserRepo.findByFriendId(other.first) }!!.showName) // the name the contacts row and the chat show
        assertTrue(MainTests.await { card.findViewById<TextView>(R.id.tvName).text.toString() == "老王" }) // the profile left open below
    }

    @Test
    fun deletingAFriendEndsTheFriendship() {
        val me = MainTests.start("13800138014")
        val other = MainTests.user("13900000014")
        MainTests.befriend(me, other)

        // the friend's settings, opened from the friend's profile
        val card = Robolectric.buildActivity(PersonalInfoActivity::class.java, Intent().putExtra("account", other.first)).setup().get()
        assertTrue(MainTests.await { card.mViewModel.user?.id == other.first })
        card.tvRightBase!!.performClick()
        val screen = MainTests.next<ProfileSettingActivity>(card)
        assertTrue(MainTests.await { screen.mViewModel.user.value != null })
        assertEquals(other.first, screen.mViewModel.user.value!!.id)
        (screen.db as ActivityProfileSettingBindingImpl).mboundView10.performClick()
        MainTests.popup(screen)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await { screen.isFinishing })
        val relation = TestStart.call("friends/userChatSet?targetId=${other.first}", token = me.second).getAsJsonObject("data")
        assertTrue(relation["whetherFriends"].asInt == 0)
    }

    @Test
    fun aFoundUsersMoreButtonOpensTheirSettings() {
        MainTests.start("13800138015")
        val other = MainTests.user("13900000015")
        val card = Robolectric.buildActivity(FindDetailActivity::class.java, Intent().putExtra("account", other.first)).setup().get()
        assertTrue(MainTests.await { card.mViewModel.user?.id == other.first })
        (card.db as ActivityFindDetailBindingImpl).ivAction2.performClick()
        assertEquals(other.first, MainTests.next<ProfileSettingActivity>(card).intent.getStringExtra("id"))
    }
}
