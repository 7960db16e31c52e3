package com.cydario.main.team

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.team.ghose.GroupHoseSetActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The group housekeeper: its rules are listed for the owner, who lets the admins manage it too. */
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
}
