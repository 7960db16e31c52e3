/*
 * Keeps one floating overlay window for an ongoing call: a video window when the call's chatType
 * is 1, a voice window otherwise. show() sets the float flag, registers this object as the call's
 * event handler and as a new-message observer, then builds or reuses the window. RTC callbacks
 * re-render the remote user, and incoming or updated call messages end the call when they report
 * an ending status. dismiss() undoes this: it clears the flag, removes whichever windows are
 * attached, drops both instances and unregisters the observer, so the next show() creates fresh
 * views.
 */
package com.cydario.commonlib.uikit.txrtc

import android.view.LayoutInflater
import handler.mainHandler
import android.widget.FrameLayout
import android.widget.ImageView

import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.notify.MessageListener
import com.velretia.socket.xmpp.service.AudioPlayerManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.help.BitmapUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxDimension
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.view.HeadImageView

import io.reactivex.rxjava3.disposables.Disposable

object FloatingViewManager : TRTCEventHandler, MessageListener {

    /**
     * Created lazily in showFloat and set back to null in dismiss, so each show after a dismiss
     * gets a new instance.
     */
    private var mVideoFloatingView: TXVideoFloatingView? = null
    private var mVoiceFloatingView: TXVoiceFloatingView? = null
    private var mDisposable: Disposable? = null


    /**
     * The call is ended before the windows are torn down, and dismiss also stops message
     * observation, so no further message can act on the ended call.
     */
    internal fun closeCall() {
        TRTCManager.instance.endCall()
        dismiss()
    }

    /**
     * Called from showFloat, onCloseVideo and onEnterRoom. Each call adds a content view at the
     * small video size: live remote video when enabled, otherwise a blurred avatar card. The
     * window itself is attached only on the first call per instance.
     */
    private fun renderRemoteUser() {
        // only chat type 1 uses the video floating window
        if (TRTCManager.instance.chatType != 1) return
        if (TRTCManager.instance.isEnableRemoteVideo) {
            val videoView = TXCloudVideoView(BaseApp.appContext)
            mVideoFloatingView?.addView(
                videoView,
                FrameLayout.LayoutParams(
                    R.dimen.video_call_small_width.getKtxDimension().toInt(),
                    R.dimen.video_call_small_height.getKtxDimension().toInt()
                )
            )
            // The new view must already be a child of the floating view when it is handed to
            // startRemoteView.
            TRTCManager.instance.startRemoteView(videoView)
        } else {
            val view = LayoutInflater.from(BaseApp.appContext)
                .inflate(R.layout.call_video_small_avatar, null)
            val avatarBgView = view.findViewById<ImageView>(R.id.ivAvatarBg)
            // Portrait, chatId and pendantUrl go through toString() on nullable values, so a null
            // becomes the text "null".
            avatarBgView.loadNormal(TRTCManager.instance.toUser?.portrait.toString(), null)
            BitmapUtils.blurView(avatarBgView, 40F, 40F)
            val avatarView = view.findViewById<HeadImageView>(R.id.ivAvatar)
            avatarView.setAvatarWithPendant(
                TRTCManager.instance.toUser?.portrait.toString(),
                TRTCManager.instance.chatId.toString(),
                TRTCManager.instance.toUser?.pendantUrl.toString()
            )
            mVideoFloatingView?.addView(
                view,
                FrameLayout.LayoutParams(
                    R.dimen.video_call_small_width.getKtxDimension().toInt(),
                    R.dimen.video_call_small_height.getKtxDimension().toInt()
                )
            )
        }
        mVideoFloatingView?.run {
            // The added flag keeps WindowManager.addView to once per floating view instance; later
            // renders only add child views.
            if (!added) {
                val layoutParams = layoutParams
                // An unmoved window (origin position) that docks right is placed at the top-right
                // corner, e.g. screenWidth 1080 and smallWidth 300 give x = 780, y = 0.
                if (layoutParams.x == 0 && layoutParams.y == 0 && dockDirection == TXVideoFloatingView.Direction.right) {
                    layoutParams.x = screenWidth - smallWidth
                    layoutParams.y = 0
                }
                if (dockDirection == TXVideoFloatingView.Direction.move) {
                    snapToEdge(layoutParams.x)
                }
                // Removing first means addView never receives a view that is still attached. The
                // exception thrown when it is not attached is ignored.
                try {
                    windowManager.removeView(mVideoFloatingView)
                } catch (e: Exception) {
                }
                windowManager.addView(this, layoutParams)
                added = true
            }
        }
    }

    /**
     * Chooses the window type from chatType on every call and reuses an existing instance of that
     * type.
     */
    private fun showFloat() {
        if (TRTCManager.instance.chatType == 1) {
            if (mVideoFloatingView == null) {
                mVideoFloatingView = TXVideoFloatingView(BaseApp.appContext)
            }
            renderRemoteUser()
        } else {
            // Any failure while creating or attaching the voice window is swallowed, so show()
            // still goes on to the ring check.
            try {
                if (mVoiceFloatingView == null) {
                    mVoiceFloatingView = TXVoiceFloatingView(BaseApp.appContext)
                }
                mVoiceFloatingView?.addToWindow()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Views are removed only if their added flag is set. An exception inside the try skips the
     * remaining removals, but the observer is still unregistered afterwards.
     */
    fun dismiss() {
        TRTCManager.instance.isFloatView = false
        try {
            mDisposable?.run {
                if (!isDisposed) {
                    dispose()
                    mDisposable = null
                }
            }
            mVoiceFloatingView?.run {
                if (added) {
                    windowManager.removeView(this)
                    added = false
                }
            }
            mVoiceFloatingView = null
            mVideoFloatingView?.run {
                if (added) {
                    windowManager.removeView(this)
                    added = false
                }
            }
            mVideoFloatingView = null
        } catch (e: Exception) {
        }
        MsgManager.instance.removeObserverNewMessage(this)
    }

    /**
     * Re-renders so the floating view switches between live video and the avatar card.
     */
    override fun onCloseVideo(userId: String?) {
        renderRemoteUser()
    }

    /**
     * For a voice call, a VoiceFloatingViewTicker is posted on the main handler with a 1000 ms
     * delay once the room is entered.
     */
    override fun onEnterRoom(userId: String?) {
        renderRemoteUser()
        mVoiceFloatingView?.run {
            mainHandler.postDelayed(VoiceFloatingViewTicker(this), 1000)
        }
    }

    override fun onExitRoom(userId: String?) {

    }

    /**
     * A missing call message closes the call. A message from another session is passed to
     * checkVoiceCall. In this session, a failed send or a video-call status of refused, busy,
     * normal or cancel ends the call.
     */
    override fun onMessageStateChange(msg: ChatMessage) {
        if (TRTCManager.instance.message == null) {
            closeCall()
            return
        }
        if (TRTCManager.instance.chatId != msg.sessionId) {
            TRTCManager.instance.checkVoiceCall(msg)
            return
        }
        if (msg.msgStatus == MsgStatusEnum.fail) {
            closeCall()
        } else {
            if (msg.attachment is VideoCallAttachment) {
                // The preceding is-check means this cast cannot fail here.
                val attachment = msg.attachment as VideoCallAttachment
                if (attachment != null && (
                            attachment.status == CallStatusEnum.refused.type
                                    || attachment.status == CallStatusEnum.busy.type
                                    || attachment.status == CallStatusEnum.normal.type
                                    || attachment.status == CallStatusEnum.cancel.type)
                ) {
                    closeCall()
                }
            }
        }
    }

    override fun onNewMessage(msg: ChatMessage) {
        if (TRTCManager.instance.message == null) {
            closeCall()
            return
        }
        // Only video-call and group-voice-call messages are handled; every other type is ignored.
        if (msg.msgType != MsgTypeEnum.videoCall && msg.msgType != MsgTypeEnum.GroupVoiceCall) return
        // 不是当前的会话消息
        val isOtherSession: Boolean = TRTCManager.instance.chatId != msg.sessionId
        val attachment = msg.attachment
        if (isOtherSession) {
            TRTCManager.instance.checkVoiceCall(msg)
            return
        }
        if (msg.msgType == MsgTypeEnum.GroupVoiceCall && attachment is GroupVoiceCallAttachment) {
            // Group types 5 and 1 leave the call and close the window. Type 2 only refreshes
            // members. Type 3 leaves only if the listed userIds include the logged-in user. Any
            // other type does nothing.
            when (attachment.type) {
                5, 1 -> {
                    TRTCManager.instance.exitGroupCall();
                    dismiss()
                }
                2 -> {
                    TRTCManager.instance.updateMember()

                }
                3 -> {
                    val userIds = attachment.userIds
                    if (!userIds.isNullOrEmpty() && userIds!!.contains(ConfigOptions.loginId)) {
                        //退出房间
                        TRTCManager.instance.exitGroupCall();
                        dismiss()
                    }
                }
            }
            // Returning here keeps group messages out of the one-to-one video branch below.
            return
        }
        if (msg.msgType == MsgTypeEnum.videoCall) {
            // A safe cast, so a videoCall message carrying another attachment type is ignored.
            val attachment = msg.attachment as? VideoCallAttachment
            if (attachment != null && (
                        attachment.status == CallStatusEnum.refused.type
                                || attachment.status == CallStatusEnum.busy.type
                                || attachment.status == CallStatusEnum.normal.type
                                || attachment.status == CallStatusEnum.cancel.type)
            ) {
                closeCall()
            }
        }
    }

    fun show() {
        // The flag, event handler and message observer are set before the window is built, so
        // events raised during rendering already reach this object.
        TRTCManager.instance.isFloatView = true
        TRTCManager.instance.setEventHandler(this)
        MsgManager.instance.observeNewMessage(this)
        showFloat()
        if (TRTCManager.instance.isCalling()) {
            // While the call is still ringing, the ring's callback sends a cancel status for
            // one-to-one calls only, then closes the call in both cases.
            AudioPlayerManager.startRing(BaseApp.appContext, object : BaseCallBack {
                override fun callBack(data: Any) {
                    if (!TRTCManager.instance.isGroupCall) {
                        TRTCManager.instance.sendMessage(CallStatusEnum.cancel)
                    }
                    closeCall()
                }
            })
        }
    }
}
