/*
 * Handles clicks on the app's notifications by intent action. With either action, the user goes to
 * the unlock screen when the app is in the background and isShowUnLockPwd returns true. Otherwise,
 * a plain click does nothing. A message click instead brings the app's launcher activity forward,
 * then opens a private chat, a group chat or the main home screen. Which one depends on the
 * session id extra.
 */
package com.velretia.socket.xmpp.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.config.router.startMainHome
import com.cydario.commonlib.helper.ext.isShowUnLockPwd
import com.cydario.commonlib.lifecycle.KtxAppLifeObserver

class NotificationClickReceiver : BroadcastReceiver() {
    companion object {
        const val CLICK_NOTIFICATION = "CLICK_NOTIFICATION"
        const val CLICK_NOTIFICATION_MSG = "CLICK_NOTIFICATION_MSG"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            CLICK_NOTIFICATION -> {
                if (!KtxAppLifeObserver.isForeground && isShowUnLockPwd()) {
                    ARouter.getInstance().build("/mine/UnLock")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                }
            }

            CLICK_NOTIFICATION_MSG -> {
                if (!KtxAppLifeObserver.isForeground && isShowUnLockPwd()) {
                    ARouter.getInstance().build("/mine/UnLock")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                } else {
                    // getLaunchIntentForPackage can return null, and then only the routing below
                    // runs. NEW_TASK is needed because a receiver context has no activity task to
                    // start into.
                    val launchIntent = context
                        .packageManager
                        .getLaunchIntentForPackage(context.packageName)
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(launchIntent)
                    }

                    // A missing extras bundle or key gives an empty id.
                    val sid: String = intent.extras?.getString("sId") ?: ""

                    // P2P is tested before Team, so an id containing both values opens a private
                    // chat. replace strips every occurrence of the matched type value, not only a
                    // prefix, to form the contact id.
                    when {
                        sid.contains(SessionTypeEnum.P2P.value) -> {
                            //私聊
                            startChat(false, contactId = sid.replace(SessionTypeEnum.P2P.value, ""))
                        }

                        sid.contains(SessionTypeEnum.Team.value) -> {
                            //群聊
                            startChat(true, contactId = sid.replace(SessionTypeEnum.Team.value, ""))
                        }

                        else -> {
                            // Any id matching neither session type falls back to the main home
                            // screen.
                            startMainHome()
                        }
                    }
                }
            }
        }
    }
}
