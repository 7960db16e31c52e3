package com.cydario.main.team

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.main.MainTests
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.me.databinding.MeActivityGroupAssistantSetLayoutBindingImpl
import com.cydario.me.R
import com.cydario.me.model.GroupSet
import com.cydario.me.ui.activity.setting.groupset.GroupAssistantSetActivity
import com.cydario.me.ui.activity.setting.groupset.GroupAssistantSetActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Group helper folder rules (/mine/groupHelperSet): turning the group helper off is kept in the user's settings; a group is
 * put into the helper without notifications; on the editing screen a joined group is left.
 */
@RunWith(RobolectricTestRunner::class)
class GroupHelperTest {
    private fun settings(): GroupAssistantSetActivity {
        ARouter.getInstance().build("/mine/groupHelperSet").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(GroupAssistantSetActivity::class.java, intent).setup().get()
    }

    /** Waits for [group]'s row in the group list [list] gives, laid out, and taps it. */
    private fun tapGroup(screen: Activity, list: () -> RecyclerView?, group: String) {
        val at = { (list()?.adapter as BaseNodeAdapter?)?.data?.indexOfFirst { (it as? GroupSet)?.id == group } ?: -1 }
        assertTrue(MainTests.await { TeamTests.laidOut(screen); at() >= 0 })
        TeamTests.row(list()!!, at()).performClick()
    }

    @Test
    fun theGroupHelperIsTurnedOff() {
        val (me, token) = TeamTests.start("13800200211")
        val screen = settings()
        val helper = (screen.db as MeActivityGroupAssistantSetLayoutBindingImpl).groupAssistantSwitch
        assertTrue(MainTests.await { helper.isChecked })
        helper.performClick()
        assertTrue(MainTests.await {
            TeamTests.call("user/getUser?userId=$me", null, token).getAsJsonObject("setting")["groupHelper"].asInt == 0
        })
        // and on the phone, in the stored user (written when the answer comes back)
        assertTrue(MainTests.await { Prefs.with("user_sp_name").read("user_info").contains("\"groupHelper\":0") })
    }

    @Test
    fun aGroupIsPutIntoTheHelperWithoutNotifications() {
        val (me, token) = TeamTests.start("13800200212")
        val (_, ownerToken) = MainTests.user("13900200212")
        val group = TeamTests.group(ownerToken, me)

        val screen = settings()
        tapGroup(screen, { screen.findViewById(R.id.mRecyclerView) }, group)
        TeamTests.tapText(screen, screen.getString(com.cydario.commonlib.R.string.manager_group_notice_set2)) // the third way: into the helper
        val set = { TeamTests.call("group/getGroupChatSet?groupId=$group", null, token) }
        assertTrue(MainTests.await { set()["notice"].asInt == 2 })
        assertEquals(1, set()["chatDisturb"].asInt)
    }

    @Test
    fun aJoinedGroupIsLeftOnTheEditingScreen() {
        val (me, _) = TeamTests.start("13800200213")
        val (_, ownerToken) = MainTests.user("13900200213")
        val group = TeamTests.group(ownerToken, me)

        val screen = settings()
        screen.tvRightBase!!.performClick() // edit
        val edit = MainTests.next<GroupAssistantSetActivity2>(screen)
        tapGroup(edit, { edit.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.mRecyclerView) }, group)
        edit.vt.tvOption.performClick()
        TeamTests.tap(edit, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { me !in TeamTests.members(group, ownerToken) })
    }
}
