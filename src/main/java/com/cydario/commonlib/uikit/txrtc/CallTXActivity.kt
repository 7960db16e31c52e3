/*
 * Runs the screen for one audio or video call from a call chat message, and keeps the call state
 * in TRTCManager.instance rather than in the activity. onViewCreated reads the message and starts
 * listening for chat messages, then initUI builds the voice or video bottom bar. initUI also syncs
 * the toggles from the manager, loads the peer's name and avatar, and either starts the call
 * engine or restores an already running call. Engine callbacks (onEnterRoom, onCloseVideo,
 * onExitRoom) switch between video views and avatars and start the chronometer. Incoming call
 * messages for the same session end the call, and the screen closes on exit, back press or a move
 * to the floating view.
 */
package com.cydario.commonlib.uikit.txrtc

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.Chronometer

import app.common2.HandlerPoster

import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.notify.MessageListener
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.help.BitmapUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.ActivityCallTxLayoutBinding
import com.cydario.commonlib.databinding.CallVideoBottomLayoutBinding
import com.cydario.commonlib.databinding.CallVoiceBottomLayoutBinding
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.getCallDuration
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isViewValid
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.userId as currentUserId
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.tri.permission.checkDrawOverlays
import com.cydario.commonlib.widget.dialog.ICustomDialog

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallTXActivity : BaseVBActivity<ActivityCallTxLayoutBinding, BaseViewModel>(),
    MessageListener, TRTCEventHandler {
    /**
     * True puts the local user in the small local container and the peer in the large remote one;
     * false swaps them. setLocAvatar, setRemoteAvatar and changeVideoView all branch on it.
     */
    private var viewStyle = true //本地远端界面切换

    /**
     * After initUI exactly one of voiceBV and videoBV is set, chosen by isVideo, so the other
     * stays null and every call on it through ?. does nothing.
     */
    private var voiceBV: CallVoiceBottomLayoutBinding? = null //语音通话底部
    private var videoBV: CallVideoBottomLayoutBinding? = null
    /**
     * Set once in initUI from the attachment's chatType, and decides which bottom bar is inflated
     * and whether video previews are used.
     */
    private var isVideo = false //视频通话


    companion object {
        /**
         * Static entry points take the activity as a parameter, so a listener object can call the
         * activity's internal methods without capturing a lambda.
         */
        @JvmStatic
        fun onBeautyFilterClicked(activity: CallTXActivity, view: View) {
            activity.showBeautyFilter()
        }

        @JvmStatic
        fun onChangeVideoViewClicked(activity: CallTXActivity, view: View) {
            activity.changeVideoView()
        }

        /** Each second of the call: past the longest call allowed, it hangs up. */
        @JvmStatic
        fun onTimerTick(chronometer: Chronometer) {
            if (TRTCManager.instance.getDuration() > getCallDuration()) {
                LogUtilBase.w("-----已到达通话最大时长-----")
                TRTCManager.instance.hangUp()
            }
        }

        /**
         * A null message or one whose type is not videoCall starts nothing. FLAG_ACTIVITY_NEW_TASK
         * is needed because the context may not be an Activity.
         */
        fun start(context: Context, message: ChatMessage?) {
            message ?: return
            if (message.msgType == MsgTypeEnum.videoCall) {
                val intent = Intent(context, CallTXActivity::class.java)
                intent.putExtra("message", message)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    /**
     * Gives the base class the shared main-thread handler, which post and postAtTime below also
     * route through.
     */
    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    override fun viewBinding(): ActivityCallTxLayoutBinding {
        return ActivityCallTxLayoutBinding.inflate(layoutInflater)
    }


    override fun setStatus() {
        setStatusTopImmer(0.2f, false)
    }


    /**
     * The order matters here. The event handler is set before initParams, and initParams runs
     * before initUserInfo and before any engine start. For example, an incoming video invite with
     * status start and no running call shows the invite text with Answer and span, turns the
     * speakerphone on, and asks for microphone and camera. A grant leads to initRtc, and a refusal
     * shows a toast and closes the screen.
     */
    private fun initUI(message: ChatMessage) {
        //初始化布局
        val attach = (message.attachment as? VideoCallAttachment)
        // chatType 1: 视频通话
        isVideo = attach?.chatType == 1
        if (isVideo) {
            // Inflates into vb.bottomLayout with attachToParent true, so the bar is added to the
            // layout right away and the binding is only kept for later toggling.
            CallVideoBottomLayoutBinding.inflate(
                layoutInflater,
                vb.bottomLayout,
                true
            ).also {
                videoBV = it
            }


            vb.ivBeautyFilter.visible()
            //切换美颜
            vb.ivBeautyFilter.setOnClickListener(CallTXActivityClickListener(this, 0))

            //切换本地、远端界面
            vb.localVideoViewContainer.setOnClickListener(CallTXActivityClickListener(this, 1))
        } else {
            CallVoiceBottomLayoutBinding.inflate(
                layoutInflater,
                vb.bottomLayout,
                true
            ).also {
                voiceBV = it
            }

        }

        // The invite layout shows only for an incoming call that is not yet running and whose
        // attachment status is start. Outgoing calls keep the default layout.
        if (!TRTCManager.instance.isStartCall() && message.directMethod == MsgDirectionEnum.In) {
            //控制正在拨打中的显示
            if (attach?.status == CallStatusEnum.start.type) {
                if (isVideo) {
                    vb.tvStatus.text = "邀请您进行视频通话"
                    videoBV?.tvAnswer?.visible()
                    videoBV?.span?.visible()
                } else {
                    vb.tvStatus.text = "邀请您进行语音通话"
                    voiceBV?.tvAnswer?.visible()
                    voiceBV?.cbSpeaker?.gone()
                    voiceBV?.cbMike?.gone()
                }
            }
        }

        // A fresh video invite defaults to the speakerphone, and this runs before the checkboxes
        // below read the flag so they show it.
        if (!TRTCManager.instance.isStartCall() && isVideo && attach?.status == CallStatusEnum.start.type) {
            TRTCManager.instance.isEnableSpeakerphone = true
        }
        // Checkbox states and labels are copied from the manager, so the screen shows the live
        // call state when it is reopened during a call.
        if (isVideo) {
            videoBV?.cbMike?.isChecked = TRTCManager.instance.isMuteLocalAudioStream
            videoBV?.cbSpeaker?.isChecked = TRTCManager.instance.isEnableSpeakerphone
            videoBV?.cbCamera?.isChecked = TRTCManager.instance.isEnableLocalVideo
            if (TRTCManager.instance.isEnableSpeakerphone) {
                videoBV?.cbSpeaker?.text = "扬声器已开"
            } else {
                videoBV?.cbSpeaker?.text = "扬声器已关"
            }
            if (TRTCManager.instance.isMuteLocalAudioStream) {
                videoBV?.cbMike?.text = "麦克风已开"
            } else {
                videoBV?.cbMike?.text = "麦克风已关"
            }
        } else {
            voiceBV?.cbMike?.isChecked = TRTCManager.instance.isMuteLocalAudioStream
            voiceBV?.cbSpeaker?.isChecked = TRTCManager.instance.isEnableSpeakerphone
            if (TRTCManager.instance.isEnableSpeakerphone) {
                voiceBV?.cbSpeaker?.text = "扬声器已开"
            } else {
                voiceBV?.cbSpeaker?.text = "扬声器已关"
            }
            if (TRTCManager.instance.isMuteLocalAudioStream) {
                voiceBV?.cbMike?.text = "麦克风已开"
            } else {
                voiceBV?.cbMike?.text = "麦克风已关"
            }
        }
        TRTCManager.instance.setEventHandler(this)
        TRTCManager.instance.initParams(message)
        //初始化用户界面信息 (after initParams, which sets the chatId that the lookup reads)
        initUserInfo()
        // An outgoing call starts the engine at once. An incoming call first needs the runtime
        // permissions, and without them the screen closes.
        if (!TRTCManager.instance.isStartCall()) {
            if (message.directMethod == MsgDirectionEnum.Out) {
                initRtc(message)
            } else {
                checkCallPermission {
                    if (it) {
                        initRtc(message)
                    } else {
                        toast("权限已拒绝")
                        this.finish()
                    }
                }
            }
        } else {
            //显示正在通话布局
            if (isVideo) {
                if (TRTCManager.instance.isEnableLocalVideo) {
                    videoBV?.cbCamera?.text = "摄像头已开"
                } else {
                    videoBV?.cbCamera?.text = "摄像头已关"
                }
                if (TRTCManager.instance.isEnableRemoteVideo) {
                    startRemotePreview()
                } else {
                    setRemoteAvatar()
                }
                if (TRTCManager.instance.isEnableLocalVideo) {
                    startLocalPreview()
                } else {
                    setLocAvatar()
                }
            }
            vb.tvStatus.gone()
            startViews()
            startTimer()

        }
    }

    /**
     * While a call runs and the peer is cached, no lookup is made. Otherwise the user is loaded on
     * the IO context by chatId (empty string when null), cached in toUser for later reopenings,
     * and drawn on Main.
     */
    private fun initUserInfo() {
        if (TRTCManager.instance.isStartCall() && TRTCManager.instance.toUser != null) {
            //正在通话中直接显示
            buildUser(TRTCManager.instance.toUser)
        } else {
            runInLifeCycleIO {
                val user = UserManager.instance.getByFriendId(TRTCManager.instance.chatId ?: "")
                TRTCManager.instance.toUser = user
                withContext(Dispatchers.Main) {
                    buildUser(user)
                }
            }
        }

    }

    /**
     * 设置本地头像
     */
    private fun setLocAvatar() {
        loginUserInfo()?.let {
            if (viewStyle) {
                vb.localAvatarLayout.visible()
                vb.localUserAvatar.loadPortrait(it.portrait, it.id, it.pendantUrl)
                vb.ivLocAvatarBg.loadNormal(it.portrait, null)
                BitmapUtils.blurView(vb.ivLocAvatarBg, 20f, 20f)
            } else {
                vb.userLayout.visible()
                vb.ivRemoteAvatar.visible()
                vb.ivRemoteAvatar.loadNormal(it.portrait, null)
                BitmapUtils.blurView(vb.ivRemoteAvatar, 40f, 40f)
            }
        }
    }

    /**
     * Mirror of setLocAvatar for the peer cached in toUser, so it draws nothing until initUserInfo
     * has filled toUser.
     */
    private fun setRemoteAvatar() {
        TRTCManager.instance.toUser?.let {
            if (viewStyle) {
                vb.userLayout.visible()
                vb.ivRemoteAvatar.visible()
                vb.ivRemoteAvatar.loadNormal(it.portrait, null)
                BitmapUtils.blurView(vb.ivRemoteAvatar, 40f, 40f)
            } else {
                vb.localAvatarLayout.visible()
                vb.localUserAvatar.loadPortrait(it.portrait, it.id, it.pendantUrl)
                vb.ivLocAvatarBg.loadNormal(it.portrait, null)
                BitmapUtils.blurView(vb.ivLocAvatarBg, 20f, 20f)
            }
        }
    }

    /**
     * Applies the stored audio setting again each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        TRTCManager.instance.updateEnableAudio()
    }

    /**
     * With no user or an empty id, the name and avatar fall back to the call message's sender
     * nick, session id and header. If the manager has no message, the views are left as they are.
     */
    fun buildUser(user: User?) {
        //界面显示
        if (user == null || user.id.isNullOrEmpty()) {
            TRTCManager.instance.message?.let {
                //暂无备注名
                vb.tvName.text = it.fromNick
                vb.ivAvatar.loadAvatar(it.sessionId, 88.dip2px(), it.pendantUrl, it.fromHeader)
            }
        } else {
            vb.tvName.text = user.showName
            vb.ivAvatar.loadAvatar(user.id, 88.dip2px(), user.pendantUrl, user.portrait)
        }
    }

    /**
     * checkDrawOverlays returns false when the overlay permission is missing, after offering a
     * dialog whose confirm opens this package's overlay settings. Only with the permission does
     * the floating view appear, and then the activity finishes without ending the call here.
     */
    private fun showFloatingView() {
        val go = this.checkDrawOverlays(object : ICustomDialog {

            override fun cancel() {
            }

            override fun confirm() {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${packageName}")
                )
                startActivity(intent)
            }
        }, "该操作需要使用悬浮框权限，是否前往设置")
        if (!go) {
            return
        }
        FloatingViewManager.show()
        this.finish()
    }

    override fun createObserver() {

    }

    /**
     * Every PopupInfo field is set before the popup info is attached and the beauty dialog is
     * shown.
     */
    internal fun showBeautyFilter() {
        val popupInfo = PopupInfo().also {
            it.d = false
            it.e = null
            it.f = null
            it.g = null
            it.k = false
            it.l = true
            it.m = null
            it.n = true
            it.q = true
            it.r = true
            it.s = true
            it.t = false
            it.u = false
            it.v = false
            it.w = -1
            it.x = false
            it.b = true
            it.a = true
            it.c = false
        }
        val dialog = TXBeautyDialog(this@CallTXActivity)
        dialog.popupInfo = popupInfo //通过弹窗构建器设置
        dialog.show()
    }

    /**
     * 界面切换
     */
    internal fun changeVideoView() {
        // The flag is flipped first, because both branches below read the new value to pick a
        // container or the avatar placement.
        viewStyle = !viewStyle
        //先更新远端界面
        if (TRTCManager.instance.isEnableRemoteVideo) {
            // Remote video is re-bound first, to the large container when viewStyle is true and
            // the small one when false. The local view then takes the other container.
            TRTCManager.instance.updateRemoteView(if (viewStyle) vb.remoteVideoViewContainer else vb.localVideoViewContainer)
        } else {
            setRemoteAvatar()
        }
        //更新本地用户界面
        if (TRTCManager.instance.isEnableLocalVideo) {
            TRTCManager.instance.updateLocalView(if (viewStyle) vb.localVideoViewContainer else vb.remoteVideoViewContainer)
        } else {
            setLocAvatar()
        }


    }

    /**
     * 检查通话权限
     */
    private fun checkCallPermission(callBack: ((Boolean) -> Unit)) {
        // chatType 1: 视频通话
        if (TRTCManager.instance.chatType == 1) {
            showPermissionTip(
                getString(R.string.external_per_dialog4), "麦克风、摄像头权限", PermissionConstant.Group.AUDIO_VIDEO
            ) { callBack.invoke(it) }
        } else {
            showPermissionTip(
                getString(R.string.external_per_dialog4), "麦克风权限", arrayOf(Manifest.permission.RECORD_AUDIO)
            ) { callBack.invoke(it) }
        }

    }

    /**
     * If the manager cannot start the engine, the call is ended and the screen closes, so a
     * half-started call never stays on screen.
     */
    private fun initRtc(message: ChatMessage) {
        if (!TRTCManager.instance.initRtc(this, message)) {
            TRTCManager.instance.endCall()
            finish()
        }
    }

    /**
     * 监听消息发送状态
     */
    override fun onMessageStateChange(msg: ChatMessage) {
        val message = TRTCManager.instance.message
        if (message == null) {
            TRTCManager.instance.endCall()
            this.finish()
            return
        }
        val sameSession = TextUtils.equals(message.sessionId, msg.sessionId)
        if (msg.msgType == MsgTypeEnum.videoCall) {
            if (sameSession) {
                val attachment = msg.attachment as VideoCallAttachment
                when (attachment.status) {
                    CallStatusEnum.cancel.type,
                    CallStatusEnum.refused.type,
                    CallStatusEnum.busy.type,
                    CallStatusEnum.normal.type -> {
                        //结束通话
                        TRTCManager.instance.endCall()
                        this.finish()
                        return
                    }
                }

            } else {
                //检测需要语音通话
                TRTCManager.instance.checkVoiceCall(msg)
            }
        }
    }

    override fun onDestroy() {
        // The tick listener is cleared before teardown, so the max-duration check cannot hang up
        // from a destroyed screen. The message observer is also removed so this instance is no
        // longer called.
        vb.mChronometer.onChronometerTickListener = null
        super.onDestroy()
        MsgManager.instance.removeObserverNewMessage(this)
    }

    override fun post(runnable: Runnable): Boolean {
        // Delegates with zero delay, so plain posts go through the same handler path as delayed
        // ones.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Uses this activity as the token, so all of its posted callbacks can be removed together
        // by token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * FLAG_KEEP_SCREEN_ON stops the display from sleeping during the call. The typed
     * getParcelableExtra is used from API 33, and the untyped one below that.
     */
    override fun onViewCreated(savedInstance: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //获取接受的消息
        val message: ChatMessage? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getParcelableExtra("message", ChatMessage::class.java)
        } else {
            this.intent.getParcelableExtra("message")
        }
        // A missing extra or a message that is not videoCall closes the screen at once. The
        // observer is registered before initUI, so call messages that arrive during setup are
        // still seen.
        message?.apply {
            if (this.msgType == MsgTypeEnum.videoCall) {
                //开启监听消息返回
                MsgManager.instance.observeNewMessage(this@CallTXActivity)
                //初始化界面
                initUI(message)
            } else {
                finish()
            }
        } ?: finish()
    }

    /**
     * 收到新消息
     */
    override fun onNewMessage(msg: ChatMessage) {

        val message = TRTCManager.instance.message
        if (message == null) {
            TRTCManager.instance.endCall()
            this.finish()
            return
        }
        if (msg.msgType == MsgTypeEnum.videoCall) {
            if (TextUtils.equals(message.sessionId, msg.sessionId)) {
                if (msg.msgStatus == MsgStatusEnum.fail) {
                    TRTCManager.instance.endCall()
                } else if (msg.attachment is VideoCallAttachment) {
                    val attachment = msg.attachment as VideoCallAttachment
                    when (attachment.status) {
                        CallStatusEnum.cancel.type,
                        CallStatusEnum.refused.type,
                        CallStatusEnum.busy.type,
                        CallStatusEnum.normal.type -> {
                            //结束通话
                            TRTCManager.instance.endCall()
                            this.finish()
                            return
                        }
                    }
                }
            } else {
                //检测需要语音通话
                TRTCManager.instance.checkVoiceCall(msg)
            }
        }
    }

    /**
     * Back never just closes the screen; it tries to move the call into the floating view.
     */
    override fun onBackPressed() {

        showFloatingView()
    }

    fun onFloatingClicked(view: View) {
        showFloatingView()
    }

    /**
     * Answering only enters the room; the in-call layout and the timer follow from onEnterRoom.
     */
    fun onAnswerCall(view: View) {
        //接收通话
        TRTCManager.instance.enterRoom()
    }

    fun onCancelCall(view: View) {
        TRTCManager.instance.hangUp()
    }

    /**
     * Switches from invite controls to in-call controls. The camera-switch icon shows only while
     * local video is on.
     */
    private fun startViews() {
        if (isVideo) {
            videoBV?.tvAnswer?.gone()
            videoBV?.span?.gone()
            videoBV?.cbSpeaker?.visible()
            videoBV?.cbMike?.visible()
            videoBV?.cbCamera?.visible()
            videoBV?.tvChangeCamera?.gone()

            if (TRTCManager.instance.isEnableLocalVideo) {
                videoBV?.ivChangeCamera?.visible()
            } else {
                videoBV?.ivChangeCamera?.gone()
            }
        } else {
            voiceBV?.tvAnswer?.gone()
            voiceBV?.cbSpeaker?.visible()
            voiceBV?.cbMike?.visible()
        }

    }

    /**
     * A user id equal to the current user's means the local camera closed. Any other id is treated
     * as the peer.
     */
    override fun onCloseVideo(userId: String?) {
        if (userId == currentUserId) {
            setLocAvatar()
        } else {
            //远端
            setRemoteAvatar()
        }
    }

    /**
     * The call is over (hung up here or there, timed out, or the room was left): the screen closes.
     */
    override fun onExitRoom(userId: String?) {
        finish()
    }

    /**
     * On a video call the local preview always starts. The remote preview, in-call controls and
     * timer need a non-empty userId and a still valid chronometer. Errors are swallowed, and all
     * but cancellations are logged.
     */
    override fun onEnterRoom(userId: String?) {
        runCatching {
            // chatType 1: 视频通话
            if (TRTCManager.instance.chatType == 1) {
                startLocalPreview()
                if (!userId.isEmptyBase()) {
                    startRemotePreview()
                }

            }
            if (userId.isEmptyBase()) {
                return
            } else {
                if (vb.mChronometer.isViewValid()) {
                    //启动计时器
                    startViews()
                    startTimer()
                    // With local video off, the local avatar takes the place of the missing
                    // preview.
                    if ((TRTCManager.instance.chatType == 1) && (!TRTCManager.instance.isEnableLocalVideo)) {
                        setLocAvatar()
                    }
                }
            }

        }.exceptionOrNull()?.also {
            if (it !is CancellationException) {
                LogUtilBase.w(it)
            }
        }
    }

    /**
     * Visibility is the guard, so calls from both initUI and onEnterRoom start it once.
     * Chronometer counts from base on the SystemClock.elapsedRealtime clock, so startTime must be
     * on that clock for reopened screens to show the true elapsed time.
     */
    private fun startTimer() {
        if (vb.mChronometer.visibility == View.VISIBLE) return
        vb.tvStatus.gone()
        vb.mChronometer.visibility = View.VISIBLE
        vb.mChronometer.base = TRTCManager.instance.startTime
        // 开始计时
        vb.mChronometer.start()
        //每秒回调一次，超过最大通话时长则挂断
        vb.mChronometer.onChronometerTickListener = CallChronometerTickListener()
    }

    private fun startRemotePreview() {
        TRTCManager.instance.startRemoteView(vb.remoteVideoViewContainer)
    }

    /**
     * Before the call starts, the camera preview fills the large remote container. Once the call
     * runs it moves to the small local container and the user info layout is hidden.
     */
    private fun startLocalPreview() {
        videoBV?.tvChangeCamera?.visible()
        videoBV?.cbCamera?.visible()
        if (TRTCManager.instance.isStartCall()) {
            vb.localVideoViewContainer.visible()
            vb.userLayout.gone()
            TRTCManager.instance.updateLocalView(vb.localVideoViewContainer)
        } else {
            TRTCManager.instance.startLocalPreview(vb.remoteVideoViewContainer)
        }

    }

    fun onSwitchCameraClicked(view: View) {
        //切换摄像头
        TRTCManager.instance.switchCamera()
    }

    /**
     * Enabling the camera starts the preview in the small local container and hides the local
     * avatar. Disabling it stops the preview and shows the avatar only during a running call.
     */
    fun onLocalCameraClicked(view: View) {
        TRTCManager.instance.apply {
            isEnableLocalVideo = !isEnableLocalVideo
            if (isEnableLocalVideo) {
                vb.localVideoViewContainer.let {
                    startLocalPreview(it)
                }
                vb.localAvatarLayout.gone()
                videoBV?.cbCamera?.text = "摄像头已开"
                if (isStartCall()) {
                    videoBV?.ivChangeCamera?.visible()
                }
                vb.localAvatarLayout.gone()
            } else {
                videoBV?.ivChangeCamera?.gone()
                stopLocalPreview()
                videoBV?.cbCamera?.text = "摄像头已关"
                if (isStartCall()) {
                    //设置本地头像
                    setLocAvatar()
                }
            }
        }
    }


    /**
     * The label follows the new checked state, and that state is passed on to the manager.
     */
    fun onLocalSpeakerClicked(view: View) {
        if (view is CheckBox) {
            if (view.isChecked) {
                view.text = "扬声器已开"
            } else {
                view.text = "扬声器已关"
            }
            TRTCManager.instance.setEnableSpeaker(view.isChecked)
        }
    }

    /**
     * The checked state after the click is sent to setEnableAudio, and onResume re-applies the
     * stored setting through updateEnableAudio.
     */
    fun onLocalAudioMuteClicked(view: View) {
        //打开麦克风也就是对声音进行采集
        //调用了本地音频流
        if (view is CheckBox) {
            if (view.isChecked) {
                view.text = "麦克风已开"
            } else {
                view.text = "麦克风已关"
            }
            TRTCManager.instance.setEnableAudio(view.isChecked)
        }
    }
}
