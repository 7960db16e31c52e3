package com.cydario.commonlib.config.router

import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.friend.PersonalInfoActivity
import com.cydario.main.ui.activity.team.TeamMemberInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The router helpers the screens call: a profile opens the screen the route table names for /main/FriendInfo,
 * and a member opened from a group the member card (/main/MemberInfo).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class RouterCommonTest {
    @Test
    fun startUserInfoOpensTheRoutedProfileScreenAndAnEmptyIdNothing() {
        TestStart.appStarted()
        val app = RuntimeEnvironment.getApplication()
        if (!ReflectionHelpers.getStaticField<Boolean>(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit")) ARouter.init(app)

        startUserInfo("")
        assertNull(shadowOf(app).nextStartedActivity)

        startUserInfo("70071", source = 3)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PersonalInfoActivity::class.java.name, intent.component?.className)
        assertEquals("70071", intent.getStringExtra("account"))
        assertEquals(3, intent.getIntExtra("type", 0))

        startUserInfo("70071", source = 5, groupId = "g9")
        val member = shadowOf(app).nextStartedActivity
        assertEquals(TeamMemberInfoActivity::class.java.name, member.component?.className)
        assertEquals("g9", member.getStringExtra("teamId"))
    }
}
