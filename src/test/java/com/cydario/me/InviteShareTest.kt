package com.cydario.me

import android.view.View
import android.widget.EditText
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.putHost
import com.cydario.commonlib.http.HttpRetrofitClient
import com.cydario.haiou.InviteDialog
import com.cydario.haiou.QQShareActivity
import com.cydario.haiou.ShareActivity
import com.cydario.login.LoginTestKit
import com.cydario.me.ShopTests.await
import com.cydario.me.MeKit.tap
import com.cydario.me.ui.activity.invite.ExpFragment
import com.cydario.me.ui.activity.invite.ExperienceDetailActivity
import com.cydario.me.ui.activity.invite.InviteFriendActivity
import com.cydario.me.ui.activity.invite.InviteRecordActivity
import com.cydario.me.view.InviteBindPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Inviting friends and sharing the app (JOBS 3.12): binding an inviter, the invite poster, the records, the share page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class, qualifiers = "w411dp-h1800dp") // a tall phone: whole lists show
class InviteShareTest {
    /** The share the app handed to QQ (not installed here): the poster it made. */
    private fun posterToQq(): File {
        val qq = ShopTests.next(QQShareActivity::class.java)
        ShopTests.toast("未安装QQ")
        return File(qq.intent.getStringExtra(QQShareActivity.EXTRA_IMAGE)!!)
    }

    @Test
    fun anInviterIsBoundAndThePosterShared() {
        val inviterToken = TestStart.login("17700310041").second
        val (me, _) = ShopTests.start("17700310042")
        val screen = ShopTests.open("/mine/Invite", InviteFriendActivity::class.java)
        screen.findViewById<View>(R.id.tvBindInvite).performClick()
        val popup = ShopTests.find(screen.window.decorView, InviteBindPopup::class.java)!!
        popup.findViewById<View>(R.id.tvOk).performClick()
        ShopTests.toast("请填写绑定者海鸥号或手机号")
        popup.findViewById<EditText>(R.id.etInput).setText("17700310041")
        popup.findViewById<View>(R.id.tvOk).performClick() // who it is, first
        assertTrue(await { popup.findViewById<View>(R.id.infoLayout).visibility == View.VISIBLE })
        popup.findViewById<View>(R.id.tvOk).performClick()
        ShopTests.toast("绑定成功")
        val invited = TestStart.call("invitation/record", token = inviterToken).getAsJsonObject("data")
        assertEquals(me, invited.getAsJsonArray("invitationDetails")[0].asJsonObject["userId"].asString)

        screen.findViewById<View>(R.id.tvInvite).performClick()
        var invite: InviteDialog? = null
        assertTrue(await { invite = screen.supportFragmentManager.fragments.filterIsInstance<InviteDialog>().firstOrNull(); invite?.view != null })
        invite!!.requireView().findViewById<View>(R.id.qq).performClick()
        assertTrue(posterToQq().length() > 0)
    }

    @Test
    fun anInviterLookupTheNetworkDropsSaysSo() {
        ShopTests.start("17700310046")
        val screen = ShopTests.open("/mine/Invite", InviteFriendActivity::class.java)
        screen.findViewById<View>(R.id.tvBindInvite).performClick()
        val popup = ShopTests.find(screen.window.decorView, InviteBindPopup::class.java)!!
        putHost("http://127.0.0.1:1/") // nothing listens there: the lookup fails on the way
        HttpRetrofitClient.resetRetrofit()
        popup.findViewById<EditText>(R.id.etInput).setText("17700310041")
        popup.findViewById<View>(R.id.tvOk).performClick()
        ShopTests.toast("网络异常")
    }

    @Test
    fun theRecordsListTheFriendInvitedAndTheExperienceItBrought() {
        ShopTests.start("17700310044")
        val friend = TestStart.login("17700310045")
        MeKit.put("invitation/binding", friend.second, "account" to "17700310044")
        val screen = ShopTests.open("/mine/Invite", InviteFriendActivity::class.java)
        screen.findViewById<View>(R.id.layoutRecord1).performClick() // the valid invitations
        val records = ShopTests.next(InviteRecordActivity::class.java)
        ShopTests.shows({ records.window.decorView }, "ID:${friend.first}")

        screen.findViewById<View>(R.id.rightLayout).performClick()
        screen.tap("经验积分统计")
        val stats = ShopTests.next(ExperienceDetailActivity::class.java)
        val page = { stats.supportFragmentManager.findFragmentByTag("f0") as ExpFragment? }
        ShopTests.shows({ page()?.view }, "今日获取：100")
        ShopTests.shows({ page()?.view }, "邀请好友")
    }

    @Test
    fun theSharePageHandsTheCardToQqOrWechat() {
        ShopTests.start("17700310043")
        val page = ShopTests.open("/launch/share", ShareActivity::class.java) { it.withInt("type", 0) }
        assertTrue(await { page.isFinishing })
        assertTrue(posterToQq().length() > 0)

        val wechat = ShopTests.open("/launch/share", ShareActivity::class.java) { it.withInt("type", 1) }
        assertTrue(await { wechat.isFinishing })
        ShopTests.toast("未安装微信")
    }
}
