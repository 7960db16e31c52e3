package com.cydario.main.team

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.databinding.ActivityAddTeamApplyLayoutBindingImpl
import com.cydario.main.databinding.ActivityTeamManagerBindingImpl
import com.cydario.main.ui.activity.team.SelectJoinWayActivity
import com.cydario.main.ui.activity.team.TeamApplyActivity
import com.cydario.main.ui.activity.team.TeamFindWayActiivty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Join conditions, join way and discoverability, each set by the owner on its screen. */
@RunWith(RobolectricTestRunner::class)
class JoinRulesTest {
    @Test
    fun theOwnerHidesTheGroupAsksForApprovalAndChangesTheJoinWay() {
        val (_, token) = TeamTests.start("13800200091")
        val (member, _) = MainTests.user("13900200091")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)
        val info = { key: String -> TeamTests.read(group, token)[key].asInt }

        val find = TeamTests.open(TeamFindWayActiivty::class.java, "account" to group)
        val search = find.findViewById<CompoundButton>(R.id.cbAllowSearch)
        assertTrue(MainTests.await { search.isChecked })
        search.performClick()
        assertTrue(MainTests.await { info("allowSearch") == 0 })

        val apply = TeamTests.open(TeamApplyActivity::class.java, "account" to group)
        assertTrue(MainTests.await { apply.mViewModel.team != null })
        (apply.db as ActivityAddTeamApplyLayoutBindingImpl).applySwitch.performClick()
        assertTrue(MainTests.await { info("examine") == 1 })

        val console = TeamTests.console(group)
        (console.db as ActivityTeamManagerBindingImpl).addWayText.performClick()
        val started = shadowOf(console).nextStartedActivityForResult
        val way = Robolectric.buildActivity(SelectJoinWayActivity::class.java, started.intent).setup().get()
        TeamTests.row(way.findViewById<RecyclerView>(R.id.mRecyclerView), 1).findViewById<android.view.View>(R.id.tvLable).performClick()
        way.findViewById<android.view.View>(com.cydario.commonlib.R.id.tvRight).performClick()
        shadowOf(console).receiveResult(started.intent, shadowOf(way).resultCode, shadowOf(way).resultIntent)
        assertTrue(MainTests.await { info("allowJoin") == 1 })
        assertEquals(1, shadowOf(way).resultIntent.getIntExtra("type", -1))
    }
}
