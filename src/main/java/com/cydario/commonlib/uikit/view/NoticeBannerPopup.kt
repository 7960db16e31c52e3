/*
 * Shows one in-app banner at a time, in a system overlay window pinned to the top of the screen,
 * for incoming chat messages and incoming calls. show picks a layout (the call layout, or one of
 * two message layouts chosen by the logged-in user's bannerNoticeType), fills it through
 * buildViews, adds it to the WindowManager and then attaches the touch handler. The instance
 * shared through getInstance holds the window manager, its layout params, the current view, the
 * touch coordinates and the isShow flag, and dismiss resets them and removes the view. Timeouts,
 * swipes, taps, hang-ups and call-status updates all close the banner through dismiss. Call
 * banners keep their message in cacheMessage so that onCallMessageSendStateChange can end the
 * matching call later.
 */
package com.cydario.commonlib.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.service.AudioPlayerManager
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.R
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.lifecycle.KtxAppLifeObserver
import com.cydario.commonlib.uikit.http.NIMClient
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.uikit.txrtc.CallTXActivity
import com.cydario.commonlib.uikit.txrtc.TRTCManager
import com.cydario.commonlib.uikit.txrtc.TXGroupCallActivity
import com.cydario.commonlib.widget.user.NameStyleTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

/**
 * APP内部消息通知（弹幕效果）Popup
 */
class NoticeBannerPopup {
    /**
     * Created once on the first show and reused for every later banner; layoutParams.y is the
     * window's vertical offset, 0 at rest and negative while the banner is dragged up.
     */
    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * startX and startY are the raw screen coordinates of ACTION_DOWN and are used to tell a tap
     * from a drag.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f
    /**
     * The Y that the next drag step is measured from; it is updated to rawY after each applied
     * step.
     */
    private var lastY : Float = 0f
    /**
     * True from a successful addView in show until dismiss; show uses it to choose between
     * updating the visible banner and adding a new window.
     */
    private var isShow: Boolean = false
    //上滑超过该距离后松手即关闭
    private val moveMax: Int by lazy {
        // The threshold is the platform status bar height in pixels, or 0 when that resource can't
        // be found.
        val resources = BaseApp.appContext.resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }
    /**
     * A single Runnable object, so the same instance that postDelayed queued can be removed by
     * removeCallbacks in buildViews and dismiss.
     */
    private val run = Runnable { dismiss() }
    /**
     * The incoming call message, set only by the call branch of buildViews and cleared by endCall;
     * onCallMessageSendStateChange compares its sessionId.
     */
    private var cacheMessage: ChatMessage? = null
    /**
     * The view now in the overlay window, or just inflated and not yet added; null after dismiss.
     */
    private var customView: View? = null

    companion object {
        @Volatile
        private var instance: NoticeBannerPopup? = null

        fun getInstance(): NoticeBannerPopup {
            return instance ?: synchronized(this) {
                instance ?: NoticeBannerPopup().also { instance = it }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addOnTouchListener(customView: View, message: ChatMessage, isCall: Boolean) {
        // The system touch slop in pixels, the distance a finger may move before the gesture
        // counts as a drag.
        val scaledTouchSlop = ViewConfiguration.get(BaseApp.appContext).scaledTouchSlop.toFloat()

        // The listener returns true for nearly every event, so the view receives the whole
        // gesture; the only false return is a release that dismisses after a swipe.
        customView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //原始坐标
                    startX = event.rawX
                    startY = event.rawY
                    lastY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    layoutParams?.let {
                        val nowY = event.rawY
                        val drawY = abs(nowY - startY)
                        // Comparing squares of a non-negative distance equals comparing the
                        // distances; vertical travel must pass the slop before the window moves,
                        // so jitter during a tap doesn't shift it.
                        if (drawY.pow(2) > scaledTouchSlop.pow(2)) {
                            // A positive newY would drag below the rest position, so that step is
                            // dropped without updating lastY and the banner can only move up.
                            // Example: at y = -10, a finger moving down 30 px gives newY = 20 and
                            // is ignored.
                            val newY = it.y + (nowY - lastY).toInt()
                            if (newY > 0) {
                                return@setOnTouchListener  true
                            } else {
                                it.y = newY
                                windowManager?.updateViewLayout(customView, it)
                            }
                            lastY = nowY
                        }
                    }
                }
                // The swipe check comes first: with a 72 px status bar, a banner released at y =
                // -80 satisfies -80 <= -72 and closes. Released above that, it stays at its
                // dragged offset, since nothing here resets y.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //up时判断是否达到消失条件
                    layoutParams?.let { lp ->
                        if (lp.y<=-moveMax) {
                            // Reset so the shared layout params start at rest.
                            lp.y = 0
                            dismiss()
                            return@setOnTouchListener  false
                        }
                    }
                    // Total displacement since ACTION_DOWN; below 5 px on both axes on ACTION_UP
                    // counts as a tap, while ACTION_CANCEL never opens anything.
                    val endX = event.rawX - startX
                    val endY = event.rawY - startY
                    //位移很小时视为点击
                    if (event.action == MotionEvent.ACTION_UP && abs(endX) < 5 && abs(endY) < 5) {
                        if (!isCall) {
                            startChat(
                                message.isTeam,
                                message.sessionId,
                                ConfigOptions.skin == null
                            )
                        } else {
                            // Video calls open CallTXActivity; any other call opens the group call
                            // screen only when its attachment is a GroupVoiceCallAttachment,
                            // otherwise the tap just closes the banner.
                            if (message.msgType == MsgTypeEnum.videoCall) {
                                CallTXActivity.start(BaseApp.appContext, message)
                            } else {
                                when (message.attachment) {
                                    is GroupVoiceCallAttachment -> {
                                        TXGroupCallActivity.start(BaseApp.appContext, message)
                                    }
                                }
                            }
                        }
                        dismiss()
                    }
                }
            }
            true
        }
    }

    /**
     * Fills customView by bannerNoticeType: -1 for the call layout, 2 for the second message
     * layout, and any other value writes one line into tvContent. It must run after customView is
     * inflated; every lookup is null-safe, so a layout lacking an id skips that field. Message
     * banners end by restarting the 5-second timer, but the call branch returns before reaching
     * it.
     */
    private fun buildViews(bannerNoticeType: Int,message: ChatMessage, isProtect: Boolean = false) {
        when (bannerNoticeType) {
            -1 -> {
                //来电
                cacheMessage = message
                // In the background the default avatar is set instead of loading the caller's
                // picture.
                if (KtxAppLifeObserver.isForeground) {
                    customView?.findViewById<HeadImageView>(R.id.ivHeader)?.let {
                        it.loadHead(48.dip2px(), message.fromHeader, message.fromAccount)
                    }
                }else{
                    customView?.findViewById<HeadImageView>(R.id.ivHeader)?.let {
                        it.setImageResource(R.drawable.avatar_normal)
                    }
                }
                customView?.findViewById<TextView>(R.id.tvName)?.text = message.fromNick
                // Only video calls send a refused reply before endCall, which ends the call in
                // TRTCManager, posts dismiss and clears cacheMessage.
                customView?.findViewById<ImageView>(R.id.ivHangUp)?.setOnClickListener {
                    if (message.msgType == MsgTypeEnum.videoCall) {
                        cacheMessage?.let {
                            sendMessage(it, CallStatusEnum.refused)
                        }
                    }
                    endCall()
                }
                // Answering a video call opens the call screen and closes the banner at once; a
                // group voice call goes through joinApi, and the banner stays until the server
                // confirms the join.
                customView?.findViewById<ImageView>(R.id.ivAnswer)?.setOnClickListener {
                    if (message.msgType == MsgTypeEnum.videoCall) {
                        CallTXActivity.start(BaseApp.appContext, message)
                        dismiss()
                    } else {
                        joinApi(message)
                    }
                }
                val groupLayout = customView?.findViewById<LinearLayout>(R.id.groupLayout)
                when (message.msgType) {
                    MsgTypeEnum.GroupVoiceCall -> {
                        val attachment = message.attachment
                        // These returns leave buildViews at once, so for such a message neither
                        // the TRTCManager endCall nor the ring further down runs.
                        if (attachment !is GroupVoiceCallAttachment) return
                        if (attachment.userAvatars == null) return
                        if (KtxAppLifeObserver.isForeground){
                            customView?.findViewById<TextView>(R.id.tvType)?.text = "邀你加入多人通话"
                            // The count falls back to 1 when userIds is null; the group layout
                            // with the avatar row is shown only in the foreground.
                            customView?.findViewById<TextView>(R.id.tvMemberCount)?.text = "还有${attachment.userIds?.size ?: 1}人参与通话"
                            val mRecyclerView = customView?.findViewById<RecyclerView>(R.id.mRecyclerView)
                            mRecyclerView?.let {
                                it.layoutManager = LinearLayoutManager(BaseApp.appContext, LinearLayoutManager.HORIZONTAL, false)
                                // One horizontal item per avatar URL, over a mutable copy of the
                                // list.
                                it.adapter = object :
                                    BaseQuickAdapter<String, BaseViewHolder>( R.layout.item_voice_avater_layout, attachment.userAvatars!!.toMutableList()) {
                                    override fun convert(holder: BaseViewHolder, item: String) {
                                        holder.getView<HeadImageView>(R.id.ivHeader).loadUrl(item,"")
                                    }
                                }
                            }
                            groupLayout?.visible()
                        }
                    }
                    MsgTypeEnum.videoCall -> {
                        val attachment = message.attachment
                        if ((attachment as VideoCallAttachment).chatType == 1) {
                            customView?.findViewById<TextView>(R.id.tvType)?.text = "邀请你视频通话"
                        }
                    }
                    else -> {}
                }
                // Any current call in TRTCManager is ended before ringing starts; the callback
                // given to AudioPlayerManager closes the banner when it is invoked.
                TRTCManager.getInstance().endCall()
                AudioPlayerManager.startRing(BaseApp.appContext, object : BaseCallBack {
                    override fun callBack(value: Any) {
                        dismiss()
                    }
                })
                // Returning here skips the 5-second timer below, so a call banner stays until it
                // is answered, hung up, ended by a status update or closed by the ring callback.
                return
            }
            // The name and head are written in a coroutine on the current account scope; when
            // currentScope is null nothing is written. The name comes from fromNick for the user's
            // own messages, the team name for groups, and otherwise the friend's alias, falling
            // back to fromNick.
            2 -> {
                val head = customView?.findViewById<HeadImageView>(R.id.img_head)
                customView?.findViewById<NameStyleTextView>(R.id.tv_nickname)?.let { nickname->
                    // Room's suspend lookups are main-safe; the views are written on Main.
                    AccountScopeManager.currentScope?.launch(Dispatchers.Main) {
                        nickname.setText(
                            if (AccountScopeManager.getCurrentUserId() == message.fromAccount){
                                message.fromNick
                            }else if (message.isTeam) {
                                message.fromTeamName
                            }else{
                                UserManager.instance.getByFriendId(message.sessionId)?.alias ?: message.fromNick
                            }
                        )
                        if (message.isTeam) {
                            head?.loadUrl(message.fromTeamHeader ?: "", message.sessionId)
                        }else {
                            UserManager.instance.getByFriendId(message.sessionId)?.let { contact->
                                head?.loadUrl(contact.portrait, contact.id)
                            }
                        }
                    }
                }
                // With isProtect the content is hidden: groups get fixed text, secret chats the
                // encryption string and other private chats the protected-contact string;
                // otherwise showContent is shown.
                customView?.findViewById<TextView>(R.id.tv_message)?.let {
                    AccountScopeManager.currentScope?.launch(Dispatchers.Main) {
                        if (isProtect) {
                            if (message.isTeam) {
                                it.text = "消息内容已隐私保护"
                            }else{
                                if (message.isSecretChat) {
                                    it.setText(R.string.encryption_message)
                                }else {
                                    it.setText(R.string.protected_contact_message)
                                }
                            }
                            return@launch
                        }
                        it.text = message.showContent
                    }
                }
            }
            else -> {
                // Type 1 names the sender (the team name passed through toProtect for groups);
                // every other type, including the default 0 from show, shows a generic line.
                customView?.findViewById<TextView>(R.id.tvContent)?.text =
                    if (bannerNoticeType == 1) {
                        "${if (message.isTeam) message.fromTeamName?.toProtect(isProtect) else message.fromNick}发来1条消息"
                    } else {
                        "你收到1条消息"
                    }
            }
        }
        // Removing before posting restarts the count, so when show rebuilds a visible banner for a
        // new message, the earlier timer can't close the new content early.
        customView?.removeCallbacks(run)
        //定时消失
        customView?.postDelayed(run, 5000)
    }

    /**
     * dismiss is posted to the view's message queue to run later on the UI thread, while
     * cacheMessage is cleared at once so later status updates no longer match; with no view,
     * nothing is posted.
     */
    internal fun endCall() {
        TRTCManager.getInstance().endCall()
        customView?.post { dismiss() }
        cacheMessage = null
    }

    fun show(message: ChatMessage, isCall: Boolean = false, isProtect: Boolean = false) {
        // While a banner is visible, a new call gets a busy reply and no second window. A new
        // message rebuilds a message banner in place with the current bannerNoticeType and leaves
        // a ringing call banner as it is.
        if (isShow && customView != null) {
            if(isCall) {
                sendMessage(message,CallStatusEnum.busy)
            }else if (customView?.findViewById<View>(R.id.ivHangUp) == null) {
                // A missing ivHangUp marks a message layout; a call layout is left as it is.
                buildViews(loginUserInfo()?.setting?.bannerNoticeType?:0,message ,isProtect)
            }
            return
        }
        // The window manager and params are built on the first show only; an overlay of this type
        // needs the draw-over-other-apps permission to be added.
        if (windowManager == null) {
            windowManager = BaseApp.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            layoutParams = WindowManager.LayoutParams().apply {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                format = PixelFormat.RGBA_8888
                //靠左上对齐
                gravity = Gravity.START or Gravity.TOP
                //不获取焦点，窗口外的触摸事件交给下层处理
                flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                // Full width, content height, anchored at the top-left corner.
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                x = 0
                y = 0
            }
        }
        val inflater = BaseApp.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (isCall){
            // Inflated without a parent, since the view becomes the root of its own window.
            customView = inflater.inflate(R.layout.call_float_layout, null)
            buildViews(-1, message)
        }else {
            // With no logged-in user or setting, nothing is inflated, customView stays null and no
            // window is added.
            loginUserInfo()?.setting?.let { setting ->
                customView = when(setting.bannerNoticeType) {
                    2 -> {
                        inflater.inflate(R.layout.notice_banner_custom_popup2, null)
                    }
                    else -> {
                        inflater.inflate(R.layout.notice_banner_custom_popup, null)
                    }
                }
                buildViews(setting.bannerNoticeType, message ,isProtect)
            }
        }
        customView?.let {
            // y is reset before addView, so a new banner starts at rest even if the previous one
            // was left dragged up.
            layoutParams?.y = 0
            windowManager?.addView(it, layoutParams)
            addOnTouchListener(it, message, isCall)
            // Set only after addView, so a banner that was never added never counts as showing.
            isShow = true
        }
    }

    /**
     * Resets the gesture state and isShow first; when customView is already null only these fields
     * change. Otherwise the pending timeout is cancelled before the view leaves the window.
     */
    fun dismiss() {
        startX = 0f
        startY = 0f
        lastY = 0f
        isShow = false
        customView?.run {
            removeCallbacks(this@NoticeBannerPopup.run)
            windowManager?.removeView(this)
        }
        customView = null
    }

    /**
     * Works only for a GroupVoiceCallAttachment; a missing channelName is sent as an empty string,
     * and the group id is the message's sessionId.
     */
    private fun joinApi(message: ChatMessage) {
        val groupVoiceCallAttachment = message.attachment
        if (groupVoiceCallAttachment is GroupVoiceCallAttachment) {
            val params: HashMap<String, String> = HashMap()
            params["channelName"] = groupVoiceCallAttachment.channelName ?: ""
            params["groupId"] = message.sessionId
            NIMClient.joinVoice(params, object : RequestCallback<String> {
                // Failure leaves the call banner showing.
                override fun onFailed(error: Int, msg: String) {
                }

                override fun onSuccess(result: String) {
                    // Joined on the server: the room is entered at once, without ringing again.
                    TXGroupCallActivity.start(BaseApp.appContext, message, true)
                    dismiss()
                }
            })
        }
    }

    /**
     * Matches by sessionId against cacheMessage. A failed send of a video call or group voice call
     * ends the call, as do a video call status of refused, busy, normal or cancel and a group
     * attachment type of 1 or 5. Messages of other types or other sessions are ignored.
     */
    fun onCallMessageSendStateChange(msg: IMMessage) {
        val sameSession = TextUtils.equals(cacheMessage?.sessionId, msg.sessionId)
        if (msg.msgType == MsgTypeEnum.videoCall && sameSession) {
            if (msg.msgStatus == MsgStatusEnum.fail) {
                endCall()
            } else {
                val videoCallAttachment = msg.attachment
                //代表对方拒绝或者已经离开了房间
                if (videoCallAttachment is VideoCallAttachment && (
                    videoCallAttachment.status == CallStatusEnum.refused.type ||
                    videoCallAttachment.status == CallStatusEnum.busy.type||
                    videoCallAttachment.status == CallStatusEnum.normal.type ||
                    videoCallAttachment.status == CallStatusEnum.cancel.type)
                ) {
                    endCall()
                }
            }
        } else if (msg.msgType == MsgTypeEnum.GroupVoiceCall && sameSession) {
            if (msg.msgStatus == MsgStatusEnum.fail) {
                endCall()
            } else {
                val voiceCallAttachment = msg.attachment
                if (voiceCallAttachment is GroupVoiceCallAttachment &&
                    (voiceCallAttachment.type == 1 || voiceCallAttachment.type == 5)) {
                    endCall()
                }
            }
        }
    }

    /**
     * Used for the busy reply in show and the refused reply on hang-up. It changes the given
     * message in place (status, duration from TRTCManager, chatId, userId and the sending status)
     * before handing it to MsgManager, and does nothing unless the attachment is a
     * VideoCallAttachment.
     */
    private fun sendMessage(message: ChatMessage,callStatus: CallStatusEnum) {
        val attachment = message.attachment
        if (attachment is VideoCallAttachment) {
            attachment.status = callStatus.type
            attachment.duration = TRTCManager.getInstance().getDuration()
            message.attachment = attachment
            message.chatId = message.sessionId
            message.userId = ConfigOptions.loginId
            message.msgStatus = MsgStatusEnum.sending
            MsgManager.getInstance().addExtend(message)
            MsgManager.getInstance().sendMessage(message.sessionId, message)
        }
    }
}
