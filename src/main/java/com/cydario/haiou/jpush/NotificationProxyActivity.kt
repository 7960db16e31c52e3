/*
 * Routes a tapped notification's ChatMessage to the right screen, and the activity finishes itself
 * on every path. Without a "model" extra it closes at once, and a logged-out user is sent to
 * LaunchActivity. Otherwise the message is marked incoming and successful. Video calls then go to
 * RtcEngineUtils. Other messages open a chat when the group or friend for sessionId is found, and
 * fall back to MainActivity otherwise.
 */
package com.cydario.haiou.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.uikit.rtc.RtcEngineUtils
import com.cydario.haiou.LaunchActivity
import com.cydario.haiou.R
import com.cydario.main.ui.activity.MainActivity
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import socket.db.model.ChatMessage

class NotificationProxyActivity : AppCompatActivity() {

    companion object {
        /**
         * NEW_TASK is required because callers pass a receiver context. The message travels
         * serialized under "model", the same key onCreate reads back.
         */
        fun start(ctx: Context, data: ChatMessage) {
            val intent =
                Intent(ctx, NotificationProxyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val bundle = Bundle()
            bundle.putSerializable("model", data)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks for the extra before inflating any layout, so an empty launch closes without
        // drawing.
        if (intent.getSerializableExtra("model") == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_notification_proxy)
        setStatusColor(R.color.color_ffffff, false, 0.2f)
        val model = intent.getSerializableExtra("model") as ChatMessage
        //判断是否登录
        if (!isLogin()) {
            startActivity(Intent(this, LaunchActivity::class.java))
            finish()
            return
        }
        if (model != null) {
            // Overwrites direction and status so the forwarded message is treated as a received,
            // delivered message.
            model.direct = MsgDirectionEnum.In.direct
            model.msgStatus = MsgStatusEnum.success
        }
        if (model != null && model.contentType == MsgTypeEnum.videoCall.type) {
            RtcEngineUtils.getInstance().receiveRtcMsg(this, model, false)
            finish()
            return
        }
        if (model.isTeam) {
            // runBlocking waits on the IO lookup before the chat opens. The group's name becomes
            // the chat title, and an unknown group falls through to MainActivity.
            val team = runBlocking(Dispatchers.IO) { GroupManager.getInstance().getByGroupId(model.sessionId) }
            if (team != null) {
                startChat(true, model.sessionId, name = team.name)
                finish()
                return
            }
        } else {
            // Friend lookup by sessionId; showName is used as the chat title.
            val user = runBlocking(Dispatchers.IO) { UserManager.getInstance().getByFriendId(model.sessionId) }
            if (user != null) {
                startChat(false, model.sessionId, name = user.showName)
                finish()
                return
            }
        }
        //直接跳转至首页
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
