package com.cydario.main.team

import com.cydario.main.MainTests
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.team.CreateTeamActivity
import com.velretia.socket.xmpp.CacheSelectUser
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Create a group: the friends picked before are its members, and its chat opens. */
@RunWith(RobolectricTestRunner::class)
class CreateTeamTest {
    @Test
    fun theGroupIsMadeWithThePickedFriendsAndItsChatOpens() {
        val (me, token) = TeamTests.start("13800200001")
        val (friend, _) = MainTests.user("13900200001")
        CacheSelectUser.addCacheUsers(arrayListOf(User().apply { id = friend; nickName = "阿明" }))

        val screen = Robolectric.buildActivity(CreateTeamActivity::class.java).setup().get()
        assertTrue(MainTests.await { screen.map.containsKey("groupClassify") })
        screen.tvRightBase!!.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var chat: android.content.Intent? = null
        assertTrue(MainTests.await { chat = chat ?: app.nextStartedActivity; chat != null })
        assertEquals(ChatActivity::class.java.name, chat!!.component!!.className)
        val group = chat!!.getStringExtra("chatId")!!
        assertEquals(me, TeamTests.read(group, token)["userId"].asString)
        assertEquals(2, TeamTests.read(group, token)["groupCount"].asInt)
        assertEquals(1, runBlocking { GroupManager.getInstance().getByGroupId(group) }!!.role)
    }
}
