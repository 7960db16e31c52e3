/*
 * Routes avatar gestures in chat sessions. init installs one SessionEventListener into e_2.a. A
 * tap calls startMemberInfo, which picks a profile or settings screen from the session id and
 * sender account. A long press on an incoming message posts an AvatarLongEvent to the
 * "ACTION_AIT_EVENT" LiveEventBus channel.
 */
package com.cydario.main.constant

import android.content.Context
import android.content.Intent
import com.bumptech.glide.e_2
import com.cydario.commonlib.uikit.SessionEventListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.model.AvatarLongEvent
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.aiConfig
import com.cydario.main.ui.activity.friend.ServiceInfoActivity
import com.cydario.main.ui.activity.team.ghose.GroupHoseSetActivity


object SessionHelper{
    fun init(){
        setSessionAvatarListener()
    }

    fun setSessionAvatarListener() {
        // Each call replaces any listener already stored in e_2.a, so calling init twice leaves
        // one listener.
        e_2.a = object :SessionEventListener{
            override fun onAvatarClicked(
                context: Context,
                message: IMMessage
            ) {
                //点击了头像
                startMemberInfo(context, message)
            }

            override fun onAvatarLongClicked(
                context: Context,
                message: IMMessage
            ) {
                // Only incoming messages post the event; a long press on an outgoing message does
                // nothing.
                if (message.directMethod==MsgDirectionEnum.In){
                    val eventChannels = AvatarLongEvent(message.sessionId,message.fromAccount,message.fromNick,message.role)
                    LiveEventBus.get<Any>("ACTION_AIT_EVENT").post(eventChannels)
                }
            }

        }

    }
    /**
     * The checks run in order and the first match returns. Session "0000" wins even for accounts
     * "102" or "104". Accounts listed in aiConfig open nothing.
     */
    fun startMemberInfo(context: Context, message: IMMessage){
       val account= message.fromAccount
        if (message.sessionId=="0000"){
            startUserInfo(account,5,groupId = message.sessionId)
            return
        }
        if ("102"==account){
            val intent = Intent(context, ServiceInfoActivity::class.java)
            intent.putExtra("account", "102")
            context.startActivity(intent)
            return
        }
        // If aiConfig or aiAccount is null, the result is null rather than true, so the check
        // falls through.
        if (aiConfig?.aiAccount?.contains(account) == true){
            return
        }
       if("104"==account){
           val intent = Intent(context, GroupHoseSetActivity::class.java)
           // a missing session id leaves the extra out
           message.sessionId?.let { intent.putExtra("account", it) }
           context.startActivity(intent)
            return
        }

        // Example: a team message from "abc" in team "t1" gives startUserInfo("abc", 5, "t1"). A
        // private message gives type 1 and a null groupId.
        val type =if(!message.isTeam) 1 else 5
        val teamId= if(message.isTeam)message.sessionId else null
        startUserInfo(account, type, groupId = teamId)
    }

}
