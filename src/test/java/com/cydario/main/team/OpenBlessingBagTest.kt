package com.cydario.main.team

import android.content.Intent
import android.widget.TextView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.blessing.BlessingBagDetailActivity
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.view.give.GiveBlessingBagPop
import com.lxj.xpopup.XPopup
import com.velretia.socket.xmpp.db.model.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Open a blessing bag: a member opens the owner's bag in the group chat, gets its value and sees it on the bag's details. */
@RunWith(RobolectricTestRunner::class)
class OpenBlessingBagTest {
    @Test
    fun aMemberOpensTheOwnersBag() {
        val (me, token) = TeamTests.start("13800200251")
        val (owner, ownerToken) = MainTests.user("13900200251")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)
        val bag = """{"blessingBagId":"bag-200251","bagNum":1,"faceValue":"5","mark":"恭喜发财"}"""
        TestStart.call("msg/sendMsg", """[{"id":"m-200251","messageType":"group","chatId":"$group","contentType":34,"message":${com.google.gson.JsonPrimitive(bag)}}]""", ownerToken)
        val msg = ChatMessage().apply { id = "m-200251"; messageType = "group"; chatId = group; userId = owner; contentType = 34; message = bag; createTime = System.currentTimeMillis() }

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("chatId", group).putExtra("chatName", "测试群").putExtra("sessionType", SessionTypeEnum.Team.value)).setup().get()
        XPopup.Builder(chat).asCustom(GiveBlessingBagPop(chat, msg, false, object : BaseCallBack { override fun callBack(a: Any) {} })).show()
        TeamTests.tap(chat, R.id.ivOpen)
        var detail: Intent? = null
        assertTrue(MainTests.await { detail = detail ?: shadowOf(chat).nextStartedActivity; detail != null })
        assertEquals(BlessingBagDetailActivity::class.java.name, detail!!.component!!.className)
        assertEquals(5.0, TestStart.call("blessing/record?type=0", null, token)["data"].asJsonObject["totalNum"].asDouble, 0.001)

        val page = Robolectric.buildActivity(BlessingBagDetailActivity::class.java, detail).setup().get()
        assertEquals("5", page.findViewById<TextView>(R.id.tvValue).text.toString())
    }
}
