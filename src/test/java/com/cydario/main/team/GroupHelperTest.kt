package com.cydario.main.team

import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.BaseApp
import com.cydario.me.databinding.MeActivityGroupAssistantSetLayoutBindingImpl
import com.cydario.me.ui.activity.setting.groupset.GroupAssistantSetActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Group helper folder rules (/mine/groupHelperSet): turning the group helper off is kept in the user's settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class GroupHelperTest {
    @Test
    fun theGroupHelperIsTurnedOff() {
        val (me, token) = TeamTests.start("13800200211")
        ARouter.getInstance().build("/mine/groupHelperSet").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(GroupAssistantSetActivity::class.java, intent).setup().get()
        val helper = (screen.db as MeActivityGroupAssistantSetLayoutBindingImpl).groupAssistantSwitch
        assertTrue(TeamTests.await { helper.isChecked })
        helper.performClick()
        assertTrue(TeamTests.await {
            TeamTests.call("user/getUser?userId=$me", null, token).getAsJsonObject("setting")["groupHelper"].asInt == 0
        })
    }
}
