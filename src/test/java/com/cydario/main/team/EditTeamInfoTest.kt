package com.cydario.main.team

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.databinding.ActivityEditTeamInfoBindingImpl
import com.cydario.main.ui.activity.team.EditTeamInfoActivity
import com.cydario.main.ui.activity.team.SetTeamNameColorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Edit the group: the owner renames it, then picks a colour for its name. */
@RunWith(RobolectricTestRunner::class)
class EditTeamInfoTest {
    @Test
    fun theOwnerRenamesTheGroupAndColoursItsName() {
        val (_, token) = TeamTests.start("13800200021")
        val (other, _) = MainTests.user("13900200021")
        val group = TeamTests.group(token, other)
        TeamTests.stored(group)

        val edit = TeamTests.open(EditTeamInfoActivity::class.java, "account" to group)
        assertTrue(MainTests.await { edit.mViewModel.team != null })
        val db = edit.db as ActivityEditTeamInfoBindingImpl
        db.mboundView3.performClick()
        val input = shadowOf(edit).nextStartedActivityForResult
        assertEquals(100, input.requestCode)
        shadowOf(edit).receiveResult(input.intent, Activity.RESULT_OK, Intent().putExtra("type", 2).putExtra("content", "周末爬山群"))
        assertTrue(MainTests.await { TeamTests.read(group, token)["name"].asString == "周末爬山群" })

        db.nameRow.performClick()
        val colour = Robolectric.buildActivity(SetTeamNameColorActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val list = colour.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(MainTests.await { (list.adapter?.itemCount ?: 0) > 2 })
        TeamTests.row(list, 2).performClick()
        colour.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        assertTrue(MainTests.await { TeamTests.read(group, token)["nicknameColour"].asInt == 2 })
        assertTrue(MainTests.await { colour.isFinishing })
    }
}
