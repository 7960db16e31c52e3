/*
 * Decides how incoming chat and call messages reach the user: a sound and an in-app banner while
 * the app is in the foreground, and a system notification while it is in the background. Call
 * invitations instead get a banner, a notification or the call screen. onNewMessage and
 * checkCallNotice are the entry points; they drop acknowledgements, the "0000" session and
 * outgoing messages, then apply user, friend and group settings before calling showBannerMessage,
 * showBannerPopup, showNotice or startCall. Every system notification uses one lazily created
 * channel and a single shared builder that buildNotification reconfigures on each call. showNotice
 * and startCall post to the main looper, so those builds run on the main thread.
 */
package com.velretia.socket.xmpp.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import badge.BadgeUtils
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.utils.NoticeVoicePlayer
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.RecentChatUpdate
import com.velretia.socket.xmpp.message.isSystemAccount
import com.velretia.socket.xmpp.service.EMConnectionManager
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.applyFriendCount
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.lifecycle.KtxAppLifeObserver
import com.cydario.commonlib.uikit.txrtc.CallTXActivity
import com.cydario.commonlib.uikit.txrtc.TRTCManager
import com.cydario.commonlib.uikit.txrtc.TXGroupCallActivity
import com.cydario.commonlib.uikit.view.NoticeBannerPopup
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notice.NoticeTypeUtils

object NotifyManager {
  const val NO_SESSION_ID = "sId"
  private const val notifyId = 258
  private const val NOTIFY_CALL_ID = 260
  const val MESSAGE_CHANNEL_ID = "HAIOU_PUSH_CHANNEL_ID"
  /**
   * Starts at 0, so the first updateBadge call goes through.
   */
  private var lastUpdateTime = 0L

  private val mHandler by lazy { Handler(Looper.getMainLooper()) }

  private var mBuilder: NotificationCompat.Builder? = null
  /**
   * Stays null until createNotificationBuilder runs, so clearAllNotice cancels nothing before the
   * first notification has been built.
   */
  internal var mNotificationManager: NotificationManager? = null
  private val context by lazy { BaseApp.appContext }

  /**
   * 被视频通话
   *
   * @param chatMessage 音视频消息
   */
  private suspend fun applyCallMessage(chatMessage: ChatMessage): Boolean {

    // Returns true for a group voice call in a team session or a video call in a P2P session, and
    // false otherwise; checkCallNotice ignores the result.
    when {
      chatMessage.sessionType == SessionTypeEnum.Team &&
          chatMessage.msgType == MsgTypeEnum.GroupVoiceCall -> {
        val groupAttachment = chatMessage.attachment as GroupVoiceCallAttachment
        when (groupAttachment.type) {
          0,
          4 -> {
            val currentId = ConfigOptions.loginId
            /**
             * 群通话 如果有被邀请的人需要处理人状态
             */
            val userIds =
                if (ConfigOptions.isBanVoiceVideo) {
                  groupAttachment.userIds?.filter {
                    it != currentId
                  }
                } else {
                  groupAttachment.userIds
                }
            //当前没在通话中 且 被邀请
            if (!TRTCManager.instance.isEnterRoom()) {
              if (userIds?.contains(currentId) == true) {
                showBannerPopup(chatMessage, true)
              }
            }
          }
          1,
          5 -> {
            onCallMessageSendStateChange(chatMessage)
          }
        }
        return true
      }
      chatMessage.sessionType == SessionTypeEnum.P2P &&
          chatMessage.msgType == MsgTypeEnum.videoCall -> {
        // For P2P calls the ban stops all handling, including state updates, but the message is
        // still reported as a call.
        if (ConfigOptions.isBanVoiceVideo) return true
        val videoAttachment = chatMessage.attachment as VideoCallAttachment

        // Only the start status opens an invitation banner; any other status updates the popup
        // that is already shown.
        if (videoAttachment.status == CallStatusEnum.start.type) {
          //当前没在通话中 且 被邀请
          if (!TRTCManager.instance.isEnterRoom()) {
            showBannerPopup(chatMessage, true)
          }
        } else {
          onCallMessageSendStateChange(chatMessage)
        }
        return true
      }
      else -> return false
    }
  }

  internal fun buildNotification(
      title: String,
      content: String,
      intent: PendingIntent
  ): Notification? {
    // The builder is shared, so each call overwrites its intent, text and sound before build().
    createNotificationBuilder()
    val mBuilder = NotifyManager.mBuilder
    if (null != mBuilder) {
      mBuilder.setContentIntent(intent)
      mBuilder.setContentTitle(title)
          .setContentText(content)
          .setTicker(context.getString(R.string.tip_new_message))
          .setWhen(System.currentTimeMillis())
          .setPriority(4)
          .setAutoCancel(true)
          .setDefaults(Notification.DEFAULT_ALL)
          .setSound(if (ConfigOptions.ring) NoticeVoicePlayer.getRingUri(BaseApp.appContext) else null)
          .setSmallIcon(R.mipmap.logo)
          .setSilent(!ConfigOptions.ring)
      return mBuilder.build()
    }
    return null
  }

  private fun createNotificationBuilder() {
    // Double-checked locking. The manager is created before the builder because the channel
    // registration below needs it.
    if (null == mNotificationManager) {
      synchronized(this) {
        if (null == mNotificationManager) {
          mNotificationManager =
              context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
      }
    }
    if (null == mBuilder) {
      synchronized(this) {
        if (null == mBuilder) {
          // The channel itself has no sound, vibration or lights; any audible alert comes from the
          // per-notification settings in buildNotification.
          val mChannel =
              NotificationChannel(MESSAGE_CHANNEL_ID, "后台数据", NotificationManager.IMPORTANCE_HIGH)
          mChannel.setSound(null, null)
          mChannel.enableVibration(false)
          mChannel.enableLights(false)
          mNotificationManager?.createNotificationChannel(mChannel)
          mBuilder = NotificationCompat.Builder(context, mChannel.id)
            .setOnlyAlertOnce(true)
        }
      }
    }
  }

  private fun pendingIntentForCall(chatMessage: ChatMessage): PendingIntent {
    val intent = Intent(context, CallTXActivity::class.java)
    intent.putExtra("message", chatMessage)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Request code 0 makes every call notification share one PendingIntent, and
    // FLAG_UPDATE_CURRENT replaces its message extra with the latest call.
    var flag = PendingIntent.FLAG_UPDATE_CURRENT
    flag = flag or PendingIntent.FLAG_IMMUTABLE
    return PendingIntent.getActivity(context, 0, intent, flag)
  }

  /**
   * 弹出悬浮通知
   */
  private suspend fun showBannerMessage(chatMessage: ChatMessage) {
    // Without the logged-in user's settings, no banner is shown.
    val setting = loginUserInfo()?.setting ?: return
    /**
     * 没有开启单聊横幅提醒
     */
    if (chatMessage.sessionType != SessionTypeEnum.P2P || setting.singleChatBannerNotice != 1) {
      /**
       * 没有开启群通知
       */
      if (
          chatMessage.sessionType != SessionTypeEnum.Team ||
              setting.groupNotification != 1 ||
              chatMessage.sessionType != SessionTypeEnum.Team ||
              //开启群聊横幅提醒
              setting.groupChatBannerNotice != 1
      ) {
        return
      }
    }

    /*
     * 不展示失败的消息
     */
    if (chatMessage.msgStatus == MsgStatusEnum.success) {
      showBannerPopup(chatMessage)
    }
  }

  private suspend fun showBannerPopup(chatMessage: ChatMessage, isCall: Boolean = false) {
    // Banners appear only for incoming messages when overlay drawing is allowed. Call messages
    // that fail this check fall back to startCall; ordinary messages are dropped.
    if (chatMessage.directMethod != MsgDirectionEnum.In || !Settings.canDrawOverlays(BaseApp.appContext)) {
      if (isCall) {
        /** 通话消息需要特别判断悬浮窗权限 */
        startCall(chatMessage)
      }
      return
    }
    //查看群是否设置了防截屏
    val protect =
        if (chatMessage.isTeam) {
          GroupManager.instance.getByGroupId(chatMessage.sessionId).let { it != null && it.protect == 1 }
        } else {
          false
        }
    withContext(Dispatchers.Main) {
      NoticeBannerPopup.getInstance().show(chatMessage, isCall, protect)
    }
  }

  private fun showNotice(
      title: String,
      content: String,
      chatMessage: ChatMessage,
      intent: PendingIntent,
      id: Int,
  ) {
    // The sender account is the notification tag. With the same id, a newer notification from one
    // sender replaces that sender's older one, while other senders' notifications remain.
    mHandler.post {
      val notification = buildNotification(title, content, intent) ?: return@post
      mNotificationManager?.notify(chatMessage.fromAccount, id, notification)
    }
  }

  //小红点（设置Badge数量）
  fun updateBadge() {
    // Runs at most once per 600000 ms. After an update at t=1,000,000, the next one runs only once
    // t exceeds 1,600,000. Failures other than cancellation are logged.
    if (currentTimeMillis() - lastUpdateTime > 600000L) {
      lastUpdateTime = currentTimeMillis()
      runCatching {
            val unCount = ConfigOptions.unReadCount + applyFriendCount
            BadgeUtils.setBadgeCount(unCount.toInt(), BaseApp.appContext)
          }
          .onFailure {
            if (it !is CancellationException) {
              LogUtilBase.w(it)
            }
          }
    }
  }

  /** 处理接收到的通话消息 */
  suspend fun checkCallNotice(chatMessage: ChatMessage) {
    // Acknowledgements, the "0000" session and any message that is not incoming are ignored.
    if (chatMessage.sessionType == SessionTypeEnum.ACK ||
        chatMessage.sessionId == "0000" ||
        chatMessage.directMethod != MsgDirectionEnum.In
    )
        return
    applyCallMessage(chatMessage)
  }

  /** 清除所有通知 */
  fun clearAllNotice() {
    mNotificationManager?.cancelAll()
  }

  /** 通话消息发送状态变化回调 */
  fun onCallMessageSendStateChange(message: ChatMessage) {
    NoticeBannerPopup.getInstance().onCallMessageSendStateChange(message)
  }

  /** 收到新消息处理 */
  suspend fun onNewMessage(chatMessage: ChatMessage): Boolean {
    // These early exits return true, as does every other exit of this method.
    if (chatMessage.sessionType == SessionTypeEnum.ACK ||
        chatMessage.sessionId == "0000" ||
        chatMessage.directMethod == MsgDirectionEnum.Out ||
        EMConnectionManager.instance.isManualUnConnect()) {
      return true
    }
    val currentTime = ConfigOptions.currentTimeMillis()
    // Age is measured against the ConfigOptions clock. At 1,060,000, a message timed 1,000,000 is
    // 60000 ms old, which exceeds 50000, so it is skipped.
    val isExpired = currentTime - chatMessage.time > 50000L
    val chatId = chatMessage.sessionId
    // 各种条件判断
    if (isExpired ||
        !TextUtils.isEmpty(chatMessage.fromUserId) ||
        chatMessage.msgType == MsgTypeEnum.joinSpecialEfficacy ||
        chatMessage.msgType == MsgTypeEnum.GroupVoiceCall ||
        chatMessage.msgType == MsgTypeEnum.videoCall ||
        ConfigOptions.isCurrentChat(chatId)) {
      return true
    }
    val isFriendApply = chatMessage.msgType == MsgTypeEnum.friendApply
    // Do-not-disturb silences everything except friend applications.
    if (!isFriendApply && ConfigOptions.isNotDisturb()) {
      return true
    }
    val systemMessage = chatMessage.sessionId == "team_1000"
    val isForeground = KtxAppLifeObserver.isForeground

    // The title is chosen in order: team message first, then the "team_1000" session, then a
    // friend application, otherwise a friend message.
    var title =
        when {
          chatMessage.isTeam -> "您收到一条群消息"
          systemMessage -> "申请加入群聊"
          isFriendApply -> "请求添加您为好友"
          else -> "您收到一条好友消息"
        }

    var content = chatMessage.fromNick
    var needNotice = true

    // In the non-team case, "team_1000" follows the global group notice switch. Other ordinary
    // messages take the friend's display name and are silenced when chatDisturb is 1. A friend
    // application keeps fromNick and stays notified.
    when {
      !chatMessage.isTeam -> {
        when {
          // 判断群通知
          chatMessage.sessionId == "team_1000" -> {
            needNotice = ConfigOptions.groupNotice
          }
          !isFriendApply -> {
            val chatSetting = UserManager.instance.getByFriendId(chatId)
            if (chatSetting != null) {
              content = chatSetting.showName
              needNotice = chatSetting.chatSet?.chatDisturb != 1
            }
          }
        }
      }
      else -> {
        content = chatMessage.fromTeamName ?: ""
        if (!ConfigOptions.groupNotice) {
          needNotice = false
        } else {
          title = chatMessage.fromNick + ":" + title
          // 判断通知方式
          var notice = RecentChatUpdate.getGroupNotice(chatId)
          // 如果未设置，先获取群设置
          if (notice == -1) {
            val chatSetting = GroupManager.instance.getByGroupId(chatId)
            notice = chatSetting?.chatSet?.notice ?: 1
          }
          needNotice = notice == 0
          if (notice == 1) {
            val valueType = NoticeTypeUtils.getNoticeType(chatMessage)
            needNotice = valueType != 0
          }
        }
        }

      }

    // In the foreground, the sound plays and a banner may be shown. In the background, a system
    // notification is posted, and friend applications get one even with notifications switched
    // off.
    if (isForeground) {
      // 前台通知
      if (needNotice) {
        NoticeVoicePlayer.getInstance().start()
        if (ConfigOptions.mConversationPageType != 0 &&
            ConfigOptions.isEmptyChat() &&
            !chatMessage.isNoticeMsg) {
          showBannerMessage(chatMessage)
        }
      }
    } else {
      // 后台通知
      if ((ConfigOptions.notification || isFriendApply) && needNotice) {
          withContext(Dispatchers.Main) {
            // The first argument becomes the notification title, so the sender or group name is
            // shown as the title and the built title text as the body.
            showNotice(
                content,
                title,
                chatMessage,
                pendingIntentForSpecial(chatId, chatMessage.sessionType, isFriendApply),
                notifyId,
            )
          }
      }
    }

    return true
  }

  fun pendingIntentForSpecial(
      sessionId: String,
      type: SessionTypeEnum,
      isAddFriend: Boolean,
  ): PendingIntent {
    var clazz: String = ""
    // Only a real chat session opens ChatActivity; empty ids, friend applications, system accounts
    // and "team_1000" open MainActivity. Both classes are loaded by name at runtime.
    if (!sessionId.isEmptyBase() &&
        !isAddFriend &&
        !sessionId.isSystemAccount() &&
        sessionId != "team_1000") {
      clazz = "com.cydario.main.ui.activity.chat.ChatActivity"
    } else {
      clazz = "com.cydario.main.ui.activity.MainActivity"
    }
    val intent = Intent(context, Class.forName(clazz))
    intent.putExtra("chatId", sessionId)
    intent.putExtra("sessionType", type.value)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    var flag = PendingIntent.FLAG_UPDATE_CURRENT
    flag = flag or PendingIntent.FLAG_IMMUTABLE
    // The session id's hash is the request code, so each session keeps its own PendingIntent, and
    // FLAG_UPDATE_CURRENT refreshes its extras.
    return PendingIntent.getActivity(context, sessionId.hashCode(), intent, flag)
  }

  /** 处理通话邀请：后台时发出通知，否则打开通话页面 */
  fun startCall(message: ChatMessage) {
    // A message that is outgoing, or one arriving while the app is in the foreground, opens a call
    // screen instead. A videoCall goes to CallTXActivity, a group voice attachment goes to
    // TXGroupCallActivity, and anything else does nothing.
    mHandler.post {
      if (message.directMethod != MsgDirectionEnum.Out && !KtxAppLifeObserver.isForeground) {
        showNotice(
            "通话消息",
            message.fromNick + "邀请您进行通话",
            message,
            pendingIntentForCall(message),
            NOTIFY_CALL_ID,
        )
      } else if (message.msgType == MsgTypeEnum.videoCall) {
        CallTXActivity.start(BaseApp.appContext, message)
      } else if ((message.attachment as? GroupVoiceCallAttachment) != null) {
        TXGroupCallActivity.start(BaseApp.appContext, message)
      }
    }
  }
}
