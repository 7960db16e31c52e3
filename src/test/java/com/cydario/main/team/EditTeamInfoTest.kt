package com.cydario.main.team

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.databinding.ActivityEditTeamInfoBindingImpl
import com.cydario.main.databinding.ActivitySetTeamLableBindingImpl
import com.cydario.main.ui.activity.team.EditTeamInfoActivity
import com.cydario.main.ui.activity.team.SetTeamLableActivity
import com.cydario.main.ui.activity.team.SetTeamNameColorActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Edit the group: the owner renames it and picks a colour for its name; the owner sets its avatar and, its own label loaded, picks more labels. */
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

    @Test
    fun theOwnerSetsTheAvatarAndPicksLabels() {
        val (_, token) = TeamTests.start("13800200022")
        val (other, _) = MainTests.user("13900200022")
        val group = TeamTests.group(token, other)
        TeamTests.call("group/setUpGroup?id=$group&label=徒步", "{}", token, "PUT") // a label of its own, from another client
        TeamTests.stored(group)

        val edit = TeamTests.open(EditTeamInfoActivity::class.java, "account" to group)
        assertTrue(MainTests.await { edit.mViewModel.team != null })
        val photo = File.createTempFile("cover", ".png").apply { writeBytes(File("src/main/res/mipmap-xhdpi/ad_open_vip.png").readBytes()) }
        val picked = Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = photo.path }))
        shadowOf(edit).callOnActivityResult(188, Activity.RESULT_OK, picked) // the album's answer
        assertTrue(MainTests.await { TeamTests.read(group, token)["cover"].asString.isNotEmpty() })

        (edit.db as ActivityEditTeamInfoBindingImpl).mboundView8.performClick()
        val labels = MainTests.next<SetTeamLableActivity>(edit)
        val typed = labels.db.mRecyclerViewLable.adapter as BaseQuickAdapter<*, *>
        assertTrue(MainTests.await { typed.data == listOf("徒步") }) // the group's labels loaded into the screen
        assertEquals("(1/3)", labels.db.tvLabelCount.text.toString()) // and counted
        val presets = labels.db.mRecyclerView1
        assertTrue(MainTests.await { (presets.adapter?.itemCount ?: 0) > 1 })
        TeamTests.row(presets, 0).performClick()
        TeamTests.row(presets, 1).performClick()
        TeamTests.row(presets, 2).performClick() // a fourth label is refused
        assertEquals("(3/3)", labels.db.tvLabelCount.text.toString())
        (labels.db as ActivitySetTeamLableBindingImpl).tvAdd.performClick()
        assertTrue(MainTests.await { TeamTests.read(group, token)["label"].asString == "闲聊,扩列,徒步" })
        assertTrue(MainTests.await { labels.isFinishing })
    }
}
