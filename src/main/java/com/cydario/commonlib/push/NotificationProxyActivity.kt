/*
 * Acts as the landing screen for notification taps: it reads the chat extras, opens either a chat
 * or the main entry route, and finishes at once, so it never stays on the back stack.
 */
package com.cydario.commonlib.push

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.xmpp.message.isSystemAccount
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.ext.isShowSplashAd
import com.cydario.main.ui.viewmodel.RouteNavigator

//通知栏点击代理页面
class NotificationProxyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty FrameLayout gives the activity a content view for its brief life.
        setContentView(FrameLayout(this))

        val chatType = intent.getStringExtra(CHAT_TYPE)
        val targetId = intent.getStringExtra(CHAT_ID)
        val isFriendChat = intent.getBooleanExtra(CHAT_ADD_FRIEND, false)
        // Example: chat_type equal to SessionTypeEnum.Team.value, a non-system chat_id of "42" and
        // no friend flag reach startChat(true, "42"); an empty chat_id goes to startMain instead.
        if (isFriendChat
            || chatType.isEmptyBase()
            || targetId.isEmptyBase()
            || targetId.toString().isSystemAccount()
        ) {//进入首页 好友申请、系统消息
            startMain()
        } else {
            startChat(chatType == SessionTypeEnum.Team.value, targetId.toString())
        }
        finish()
    }

    private fun startMain() {
        //跳到主页
        if (isShowSplashAd()) {
            RouteNavigator.navigate("/launch/start")
        } else {
            RouteNavigator.navigate("/main/Home")
        }
    }

    companion object {
        //通知栏点击携带的参数
        const val CHAT_TYPE = "chat_type"
        const val CHAT_ID = "chat_id"
        const val CHAT_ADD_FRIEND = "chat_add_friend"

        const val CLICK_NOTIFICATION = "CLICK_NOTIFICATION"
        const val CLICK_NOTIFICATION_MSG = "CLICK_NOTIFICATION_MSG"
    }

}
