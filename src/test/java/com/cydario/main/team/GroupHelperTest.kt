package com.cydario.main.team

import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.main.MainTests
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.me.databinding.MeActivityGroupAssistantSetLayoutBindingImpl
import com.cydario.me.ui.activity.setting.groupset.GroupAssistantSetActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Group helper folder rules (/mine/groupHelperSet): turning the group helper off is kept in the user's settings. */
@RunWith(RobolectricTestRunner::class)
class GroupHelperTest {
    @Test
    fun theGroupHelperIsTurnedOff() {
        val (me, token) = TeamTests.start("13800200211")
        ARouter.getInstance().build("/mine/groupHelperSet").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(GroupAssistantSetActivity::class.java, intent).setup().get()
        val helper = (screen.db as MeActivityGroupAssistantSetLayoutBindingImpl).groupAssistantSwitch
        assertTrue(MainTests.await { helper.isChecked })
        helper.performClick()
        assertTrue(MainTests.await {
            TeamTests.call("user/getUser?userId=$me", null, token).getAsJsonObject("setting")["groupHelper"].asInt == 0
        })
        // and on the phone, in the stored user (written when the answer comes back)
        assertTrue(MainTests.await { Prefs.with("user_sp_name").read("user_info").contains("\"groupHelper\":0") })
    }
}
