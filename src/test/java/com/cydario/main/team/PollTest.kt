package com.cydario.main.team

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.team.vote.CreateVoteActivity
import com.cydario.main.ui.activity.team.vote.VoteDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Polls: a member starts one in the group; another votes on the poll's page, where a vote needs an option picked; the starter's card in the chat shows no options once the starter voted in it. */
@RunWith(RobolectricTestRunner::class)
class PollTest {
    @Test
    fun aMemberStartsAPoll() {
        val (me, _) = TeamTests.start("13800200171")
        val (_, ownerToken) = MainTests.user("13900200171")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)

        val screen = TeamTests.open(CreateVoteActivity::class.java, "id" to group)
        screen.findViewById<EditText>(R.id.etTitle).setText("周末去哪")
        val options = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        TeamTests.row(options, 0).findViewById<EditText>(R.id.etOption).setText("爬山")
        TeamTests.row(options, 1).findViewById<EditText>(R.id.etOption).setText("看展")
        screen.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        assertTrue(MainTests.await { screen.isFinishing })
        assertEquals(1, TeamTests.read(group, ownerToken)["voteNum"].asInt)
    }

    /** A poll of at most [maxChoice] options that the owner of a group with the user (phones ending [n]) started, open on its page: the page, the poll's info as the owner reads it. */
    private fun pollPage(n: String, maxChoice: Int = 1): Pair<VoteDetailActivity, () -> com.google.gson.JsonObject> {
        val (me, _) = TeamTests.start("13800$n")
        val (_, ownerToken) = MainTests.user("13900$n")
        val group = TeamTests.group(ownerToken, me)
        val poll = TeamTests.call("group/poll", """{"groupId":"$group","title":"聚餐时间","options":["周五","周六"],"choice":1,
            "minChoice":1,"maxChoice":$maxChoice,"endTime":${System.currentTimeMillis() + 86_400_000},"anonymous":2,"lookPermission":2}""", ownerToken)["id"].asString

        val page = TeamTests.open(VoteDetailActivity::class.java, "account" to group, "id" to poll, "msgId" to "m-$poll")
        val rows = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(MainTests.await { (rows.adapter?.itemCount ?: 0) == 2 })
        return page to { TeamTests.call("group/pollInfo?id=$poll", null, ownerToken) }
    }

    @Test
    fun aMemberVotesOnThePollsPage() {
        val (page, info) = pollPage("200172")
        TeamTests.row(page.findViewById(R.id.mRecyclerView), 1).performClick()
        page.findViewById<View>(R.id.tvVote).performClick()
        assertTrue(MainTests.await { info()["joinSum"].asInt == 1 })
        assertEquals("周六", info()["pollScore"].asJsonArray[0].asJsonObject["optionTitle"].asString)
    }

    @Test
    fun aVoteWithNoOptionPickedIsNotSent() {
        val (page, info) = pollPage("200173")
        page.findViewById<View>(R.id.tvVote).performClick()
        assertTrue(MainTests.await { TeamTests.toast() == "请选择选项" })
        assertEquals(0, info()["joinSum"].asInt)
    }

    @Test
    fun aPickIsTakenBackBeforeVoting() {
        val (page, info) = pollPage("200174", maxChoice = 2)
        val rows = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        TeamTests.row(rows, 0).performClick()
        TeamTests.row(rows, 1).performClick()
        TeamTests.row(rows, 0).performClick() // a second tap takes the first pick back
        page.findViewById<View>(R.id.tvVote).performClick()
        assertTrue(MainTests.await { info()["joinSum"].asInt == 1 })
        assertEquals(listOf("周六"), info()["pollScore"].asJsonArray.map { it.asJsonObject["optionTitle"].asString })
    }

    @Test
    fun myPollsCardInTheChatDropsItsOptionsOnceIVoteThere() {
        val (me, token) = TeamTests.start("13800200175")
        val (_, ownerToken) = MainTests.user("13900200175")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)
        val poll = TeamTests.call("group/poll", """{"groupId":"$group","title":"聚餐时间","options":["周五","周六"],"choice":1,
            "minChoice":1,"maxChoice":1,"endTime":${System.currentTimeMillis() + 86_400_000},"anonymous":2,"lookPermission":2}""", token)["id"].asString
        val page = TeamTests.open(VoteDetailActivity::class.java, "account" to group, "id" to poll, "msgId" to "m-$poll")
        assertTrue(MainTests.await { (page.findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount ?: 0) == 2 })
        page.findViewById<View>(R.id.tvTipVote).performClick() // the card sent to the group again, with its options
        TeamTests.tap(page, com.cydario.commonlib.R.id.tvOk)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("chatId", group).putExtra("chatName", "测试群").putExtra("sessionType", SessionTypeEnum.Team.value)).setup().get()
        val panel = { chat.messageFragment!!.messageListPanel!! }
        assertTrue(MainTests.await { panel().items.any { it.msgType == MsgTypeEnum.vote } })
        val card = { TeamTests.row(panel().messageListView, panel().items.indexOfFirst { it.msgType == MsgTypeEnum.vote }) }
        TeamTests.row(card().findViewById(R.id.voteRv), 1).performClick()
        card().findViewById<View>(R.id.tvVote).performClick() // 立即投票
        assertTrue(MainTests.await { card().findViewById<TextView>(R.id.tvVote).text.toString() == "查看详情" })
        assertFalse(card().findViewById<View>(R.id.voteRv).isShown) // the creator who voted sees no options on the card
    }
}

