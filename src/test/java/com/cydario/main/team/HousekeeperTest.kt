package com.cydario.main.team

import android.app.Activity
import android.os.Looper
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.ui.activity.team.ghose.AddWelcomeMsgActivity
import com.cydario.main.ui.activity.team.ghose.AutoBlackActivity
import com.cydario.main.ui.activity.team.ghose.EditGroupWelActivity
import com.cydario.main.ui.activity.team.ghose.GroupHoseSetActivity
import com.cydario.me.ui.activity.coupon.CouponListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The group housekeeper: its rules are listed for the owner, who lets the admins manage it too, sets its welcome for newcomers from its row (each rule's editor showing its own fields), and renews it with a card. */
@RunWith(RobolectricTestRunner::class)
class HousekeeperTest {
    @Test
    fun theOwnerSeesTheRulesAndLetsAdminsManageThem() {
        val (_, token) = TeamTests.start("13800200191")
        val (member, _) = MainTests.user("13900200191")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        val screen = TeamTests.open(GroupHoseSetActivity::class.java, "account" to group)
        val rules = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(MainTests.await { (rules.adapter?.itemCount ?: 0) >= 10 })
        screen.findViewById<CompoundButton>(R.id.cbManage).performClick()
        assertTrue(MainTests.await { TeamTests.read(group, token)["housekeepManage"]?.asInt == 1 })
    }

    @Test
    fun theOwnerSetsAWelcome() {
        val (_, token) = TeamTests.start("13800200192")
        val (member, _) = MainTests.user("13900200192")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        val screen = TeamTests.open(GroupHoseSetActivity::class.java, "account" to group)
        val rows = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        val at = { (rows.adapter as BaseQuickAdapter<*, *>).data.indexOf(GroupHoseSetType.WELCOME_GROUP) }
        assertTrue(MainTests.await { at() >= 0 && screen.mViewModel.isManager() })
        MainTests.row(rows, at()).performClick() // the welcome rule's row
        val welcome: EditGroupWelActivity = MainTests.next(screen)
        assertTrue(MainTests.await { welcome.mViewModel.team != null })
        welcome.vt.mSwitchOther.performClick() // the welcome on
        assertTrue(MainTests.await { TeamTests.read(group, token)["housekeepWelcomeOpen"]?.asInt == 1 })
        welcome.vt.welMsgLayout.performClick()
        val add = Robolectric.buildActivity(AddWelcomeMsgActivity::class.java, shadowOf(welcome).nextStartedActivityForResult.intent).setup().get()
        add.vt.etInput.append("欢迎加入本群")
        add.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        assertTrue(MainTests.await { add.isFinishing })
        val rules = TestStart.call("group/housekeep?groupId=$group&ruleType=${GroupHoseSetType.WELCOME_GROUP.type}", null, token)["data"].asJsonArray
        assertTrue(rules.any { it.asJsonObject["content"].asString == "欢迎加入本群" })
        MainTests.row(rows, at()).performClick() // reopened, it shows the welcome that is on
        val again: EditGroupWelActivity = MainTests.next(screen)
        assertTrue(MainTests.await { again.vt.contentLayout.isShown && again.vt.tvWelMsg.text.contains("欢迎加入本群") })
    }

    /** A long press on the welcome, confirmed, deletes it from the group's rules. */
    @Test
    fun theOwnerDeletesTheWelcome() {
        val (_, token) = TeamTests.start("13800200196")
        val (member, _) = MainTests.user("13900200196")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)
        val type = GroupHoseSetType.WELCOME_GROUP.type
        TestStart.call("group/housekeep", """{"groupId":"$group","ruleType":$type,"content":"欢迎加入本群"}""", token)

        val welcome = TeamTests.open(EditGroupWelActivity::class.java, "account" to group, "type" to type)
        assertTrue(MainTests.await { welcome.vt.tvWelMsg.text.contains("欢迎加入本群") })
        welcome.vt.welMsgLayout.performLongClick()
        MainTests.popup(welcome)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick() // 删除
        assertTrue(MainTests.await { TestStart.call("group/housekeep?groupId=$group&ruleType=$type", null, token)["data"].asJsonArray.isEmpty })
    }

    /** The rule editor shows each rule's own fields: the keyword for speech rules; question, answer and keywords for the Q&A; the message with its time and repeat rows for a timed message; the message alone for the welcome. */
    @Test
    fun eachRuleEditorShowsItsOwnFields() {
        TeamTests.start("13800200193")
        val shown = { type: GroupHoseSetType ->
            val add = TeamTests.open(AddWelcomeMsgActivity::class.java, "model" to HouseKeep("", "", "", 0, 1, type.type, "1", "", ""))
            with(add.vt) { listOf(etTitle, tvTitle1, tvTitle2, etInput, tvAddKeys, layoutSelectTime, layoutSelectReset).map { it.isShown } }
        }
        assertEquals(listOf(true, false, true, false, false, false, false), shown(GroupHoseSetType.SPEECH_MANAGEMENT))
        assertEquals(listOf(true, true, true, true, true, false, false), shown(GroupHoseSetType.SELF_HELP_QA))
        assertEquals(listOf(false, false, false, true, false, true, true), shown(GroupHoseSetType.TIMED_MESSAGES))
        assertEquals(listOf(false, false, false, true, false, false, false), shown(GroupHoseSetType.WELCOME_GROUP))
    }

    /** A timed message opened again shows its repeat days. */
    @Test
    fun aTimedMessageShowsItsRepeatDays() {
        TeamTests.start("13800200197")
        val model = HouseKeep("", "早上好", "", 0, 1, GroupHoseSetType.TIMED_MESSAGES.type, "1", "08:00", "1,3")
        val add = TeamTests.open(AddWelcomeMsgActivity::class.java, "model" to model)
        assertEquals("周一 周三", add.vt.tvSelectReset.text.toString().trim())
    }

    /** A housekeeper card given to the user counts: the rules screen's 续费 opens the user's cards to use it, not the purchase page. */
    @Test
    fun theOwnerRenewsWithAGivenCard() {
        val (me, token) = TeamTests.start("16600000011")
        val (member, _) = MainTests.user("16600000012")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)
        TestStart.server.adminGift(me, 11, 30.0, "群管家卡", 0)

        val screen = TeamTests.open(GroupHoseSetActivity::class.java, "account" to group)
        assertTrue(MainTests.await { (screen.findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount ?: 0) > 0 })
        screen.vt.k.performClick() // 续费
        assertTrue(MainTests.next<Activity>(screen) is CouponListActivity)
    }

    /** On the forwarding rule's screen the second switch sets the rule against saving to favourites and, turned off, removes it. */
    @Test
    fun theFavouritesRuleIsSetAndRemoved() {
        val (_, token) = TeamTests.start("13800200194")
        val (member, _) = MainTests.user("13900200194")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)
        val rules = { TestStart.call("group/housekeep?groupId=$group&ruleType=${GroupHoseSetType.NO_COLLECTION.type}", null, token)["data"].asJsonArray.size() }

        val screen = TeamTests.open(AutoBlackActivity::class.java, "account" to group, "type" to GroupHoseSetType.NO_FORWARD.type)
        assertTrue(MainTests.await { screen.mViewModel.team != null })
        screen.vt.e.performClick() // on
        // saved, and read back by the screen for the delete to name it
        assertTrue(MainTests.await { rules() == 1 && ReflectionHelpers.getField<Any?>(screen, "model2") != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // a finger's pause: a switch takes no second tap within 500 ms
        screen.vt.e.performClick() // off
        assertTrue(MainTests.await { rules() == 0 })
    }
}
