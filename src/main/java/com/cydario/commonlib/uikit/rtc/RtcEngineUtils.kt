/*
 * Singleton that drives one call at a time over the Agora RtcEngine: it keeps the current call
 * message, rings and shows an incoming-call overlay, joins or leaves the channel, and writes the
 * final call status back into that message. receiveRtcMsg takes incoming call messages and either
 * replies busy, rings, or releases. The hang-up button, the 60-second ring timeout (through
 * onDestroy) and leaveChannel all end in release, which resets isRing, mCallEnd and the message.
 * mCallEnd false means a call is connected (isBusy), and type 1 means video, 2 voice. The engine
 * is created in init and created again by joinChannel or receiveRtcMsg after onDestroy clears it.
 */
package com.cydario.commonlib.uikit.rtc

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.uikit.attachment.VideoCallAttachment
import com.cydario.commonlib.uikit.view.HeadImageView

import io.agora.rtc.RtcEngine

import socket.db.dao.ChatMessageDao
import socket.db.model.ChatMessage
import socket.xmpp.ListenerManager
import socket.xmpp.MessageBuilder

class RtcEngineUtils {

    /**
     * Overlay window manager for the inflated call view; a non-null mWindowManager means the
     * overlay is shown, and releasePlayer removes it.
     */
    private var mWindowManager: WindowManager? = null
    private var view: View? = null
    private var vibrator: Vibrator? = null //振动器
    private var mediaPlayer: MediaPlayer? = null //通话音频
    /**
     * Kept from wakeUpAndUnlock so release can re-enable the lock screen.
     */
    private var keyguardLock: KeyguardManager.KeyguardLock? = null //锁屏
    /**
     * Current call message, null when no call is tracked; its VideoCallAttachment supplies token,
     * channel name, chat type and status.
     */
    private var mIMMessage: IMMessage? = null
    var mIRtcEventHandler: IRtcEventHandler? = null
    var mRtcEngine: RtcEngine? = null
    var isRing = false
    /**
     * Call start in elapsedRealtime milliseconds; 0 means not started yet, see getDuration.
     */
    var startTime: Long = 0
    /**
     * 1 for video, 2 for voice; set from the attachment chat type in setMsgContent and by
     * changeAudio.
     */
    private var type = 1
    var uid: Int = 0
    /**
     * Main-thread handler used only for the ring timeout, so clearing all its callbacks cancels a
     * pending timeout.
     */
    private val ringHandler = Handler(Looper.getMainLooper())

    /**
     * True when no call is connected; joinChannel and the answer button can set it false, and
     * release sets it back.
     */
    var mCallEnd = true
    /**
     * RtcEngineHandler gets this instance and reaches back to it through its utils reference; any
     * SDK failure is rethrown as a RuntimeException carrying the stack trace.
     */
    private fun initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(BaseApp.appContext, "YOUR_AGORA_APP_ID", RtcEngineHandler(this))
            mRtcEngine?.enableInEarMonitoring(true)
        } catch (e: Exception) {
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
        }

    }

    /**
     * Arms a 60000 ms timeout after dropping any earlier one; if still ringing when it fires, the
     * call message is sent back with status cancel and the call is torn down through onDestroy.
     */
    private fun startRingStaus(message: ChatMessage) {
        ringHandler.removeCallbacksAndMessages(null)
        ringHandler.postDelayed({
            if (isRing) {
                val attachment = message.attachment as VideoCallAttachment
                attachment.status = CallStatusEnum.cancel.type
                message.attachment = attachment
                message.chatId = message.sessionId
                message.userId = userId.orEmpty()
                message.messageState = MsgStatusEnum.sending.status
                MessageBuilder.with().sendMessage(message.sessionId, message)
                onDestroy()
            }
        }, 60000)
    }

    /**
     * Stores the end status and the duration in whole seconds, then notifies listeners with the
     * attachment JSON; e.g. startTime 10000 and now 75500 give 65500 ms, stored as 65. Nothing
     * happens without a video-call attachment.
     */
    internal fun updateMsgContent(status: Int) {
        val attachment = mIMMessage?.attachment as? VideoCallAttachment
        if (attachment != null) {
            attachment.status = status
            attachment.duration = getDuration() / 1000
            mIMMessage?.attachment = attachment
            ListenerManager.instance.notifyMessageSendContentChange(mIMMessage!!.sessionId, mIMMessage!!.uuid, mIMMessage!!.attachment!!.toJson())
        }
    }

    //1初始化，2通话2.1接收到邀请对方通话和邀请通话的消息，3.3通话结束，释放资源，
    fun startRing(context: Context, message: ChatMessage) {
        // Stops any earlier ring and overlay before creating a new player.
        releasePlayer()
        vibrator = BaseApp.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mediaPlayer = MediaPlayer.create(context,
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.vioce))
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
        // The pattern runs once (repeat -1): wait 100 ms, vibrate 400, pause 100, vibrate 400; the
        // ringtone itself loops until releasePlayer.
        vibrator?.vibrate(longArrayOf(100, 400, 100, 400), -1)
        startRingStaus(message)
        isRing = true
    }

    //根据通话类型跳转相应的通话界面
    fun startPlay(isJoin: Boolean = false) {
        if (isVideo()) {
            ARouter.getInstance().build("/main/Video").withBoolean("isJoin", isJoin).navigation()

        } else {
            ARouter.getInstance().build("/main/Voice").navigation()
        }
    }

    /**
     * Disables the keyguard, then acquires a wake lock with ACQUIRE_CAUSES_WAKEUP to turn the
     * screen on and releases it at once.
     */
    private fun wakeUpAndUnlock(context: Context) {
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        keyguardLock = km.newKeyguardLock("unLock")
        //解锁
        keyguardLock?.disableKeyguard()
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK, context.packageName + ":bright")
        //点亮屏幕
        wl.acquire()
        //释放
        wl.release()

    }

    //切换成语音
    fun changeAudio() {
        type = 2
    }

    //获取通话时长
    fun getDuration(): Long {
        // On a call not yet started, the first call fixes startTime to now and returns 0.
        if (startTime == 0L) startTime = SystemClock.elapsedRealtime()
        return SystemClock.elapsedRealtime() - startTime
    }

    val msgContent: IMMessage?
        get() = mIMMessage

    fun isBusy(): Boolean {
        return !mCallEnd
    }

    fun isVideo(): Boolean {
        return type == 1
    }

    /**
     * The parameter overrides the field, so callers pass false to mark the call as connected; the
     * join uid comes from toIntCheck on the account.
     */
    fun joinChannel(mCallEnd: Boolean = true) {
        if (mRtcEngine == null) {
            initializeAgoraEngine()
        }
        this.mCallEnd = mCallEnd
        val attachment = mIMMessage?.attachment as? VideoCallAttachment
        if (attachment != null) {
            mRtcEngine?.joinChannel(attachment.token, attachment.channelName
                    , "Extra Optional Data", toIntCheck(account))
        } else {
            BaseApp.appContext.toast("通话异常")
        }
    }

    fun leaveChannel() {
        // Only leave the channel when a call was connected.
        if (!mCallEnd) {
            mRtcEngine?.leaveChannel()
        }
        // Reports uid to the listener as offline with reason -1.
        mIRtcEventHandler?.onUserOffline(uid, -1)
        if (VoiceFloatingService.isStart()) {
            LocalBroadcastManager.getInstance(BaseApp.appContext).sendBroadcast(Intent("action_dismiss_floating"))
        }
        // Must run before release, which clears mIMMessage and mCallEnd: a connected call ends as
        // normal, an unanswered outgoing call as cancel, an unanswered incoming call as refused.
        updateMsgContent(if (isBusy()) CallStatusEnum.normal.type else if (mIMMessage?.directMethod == MsgDirectionEnum.Out) CallStatusEnum.cancel.type else CallStatusEnum.refused.type)
        release()

    }

    /**
     * Nulling mRtcEngine after RtcEngine.destroy makes the next joinChannel or receiveRtcMsg
     * create a fresh engine.
     */
    fun onDestroy() {
        leaveChannel()
        RtcEngine.destroy()
        mIRtcEventHandler = null
        mRtcEngine = null
    }

    //接收到视频通话邀请消息
    fun receiveRtcMsg(context: Context, message: ChatMessage, isFloatDialog: Boolean = true) {
        if (mRtcEngine == null) {
            initializeAgoraEngine()
        }
        // Restores the message text from the stored copy with the same uuid.
        val localMsg = ChatMessageDao.getInstance().findMsgById(userId, message.sessionId, message.uuid)
        if (localMsg != null && localMsg.uuid == message.uuid) {
            message.message = localMsg.message
        }
        // Only the first call message is adopted; for the same uuid the attachment is refreshed
        // and a repeat while ringing is ignored, while a different call leaves mIMMessage
        // unchanged.
        if (mIMMessage == null) {
            setMsgContent(message)
        } else if (mIMMessage?.uuid == message.uuid) {
            mIMMessage?.attachment = message.attachment
            if (isRing) {
                return
            }
        }
        val att = message.attachment as VideoCallAttachment
        // A new call that arrives during a connected call or while ringing is answered to the
        // caller with status busy.
        if (att.status == CallStatusEnum.start.type &&
                (isBusy() || isRing)) {//有正在通话 1 1.1 响铃 3
            att.status = CallStatusEnum.busy.type
            message.attachment = att
            message.chatId = message.sessionId
            message.userId = userId.orEmpty()
            MessageBuilder.with().sendMessage(message.sessionId, message)
        } else if (CallStatusEnum.start.type == att.status) {
            startRing(context, message)
            // Without the float dialog the call screen opens directly.
            if(!isFloatDialog){
                startPlay(false)
                return
            }
            // From Android M on, the overlay needs the draw-over-other-apps permission; without it
            // the call screen opens instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
                view = LayoutInflater.from(context).inflate(R.layout.call_float_layout, null)
                mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val layoutParams = WindowManager.LayoutParams()
                //系统提示类型,重要
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
                }

                layoutParams.format = 1
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                // The overlay takes no key focus, lets touches outside it reach other windows, and
                // shows over the lock screen.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                //图片url
                ZMImageLoader.Builder().apply {
                    target = view?.findViewById<HeadImageView>(R.id.ivHeader)
                    url = message.fromHeader
                }.build()
                wakeUpAndUnlock(context)
                //发送人的昵称
                val tvName = view?.findViewById<TextView>(R.id.tvName)
                tvName?.text = message.fromNick
                val ivAnswer = view?.findViewById<ImageView>(R.id.ivAnswer)
                if (att.chatType == 1) {
                    view?.findViewById<TextView>(R.id.tvType)?.text = "邀请你视频通话"
                    ivAnswer?.setImageResource(R.mipmap.base_video)
                } else {
                    view?.findViewById<TextView>(R.id.tvType)?.text = "邀请你语音通话"
                    ivAnswer?.setImageResource(R.mipmap.base_voice)
                }
                // Tapping the banner opens the call screen and removes the overlay.
                view?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        startPlay(false)
                        if (mWindowManager != null) {
                            mWindowManager!!.removeView(view)
                        }
                        mWindowManager = null
                    }
                })
                view?.findViewById<ImageView>(R.id.ivHangUp)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Declining sends status refused and clears the call state.
                        att.status = CallStatusEnum.refused.type
                        message.attachment = att
                        message.chatId = message.sessionId
                        message.userId = userId.orEmpty()
                        message.messageState = MsgStatusEnum.sending.status
                        MessageBuilder.with().sendMessage(message.sessionId, message)
                        release()
                    }
                })
                ivAnswer?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Answering marks the call connected and starts the duration clock before
                        // opening the call screen with isJoin true; releasePlayer then stops the
                        // ring and removes the overlay.
                        mCallEnd = false
                        startTime = SystemClock.elapsedRealtime()
                        startPlay(true)
                        releasePlayer()
                    }
                })
                if (mWindowManager != null) {
                    mWindowManager?.addView(view, layoutParams)
                }
            } else {
                startPlay(false)
            }
        } else {
            // Any other status, such as a cancel message, clears local call state.
            release()
        }
    }


    //释放通話数据
    fun release() {
        // Resets call state and re-enables the keyguard; the engine and channel are left as they
        // are.
        isRing = false
        mCallEnd = true
        mIMMessage = null
        keyguardLock?.reenableKeyguard()
        releasePlayer()
    }

    //关闭播放器
    fun releasePlayer() {
        try {
            // Speakerphone is on for video and off for voice.
            mRtcEngine?.setEnableSpeakerphone(type == 1)
            isRing = false
            vibrator?.cancel()
            if (mWindowManager != null) {
                mWindowManager?.removeView(view)
            }
            mWindowManager = null
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            mediaPlayer = null
            mWindowManager = null
        }

    }


    fun setMsgContent(msg: IMMessage) {
        this.mIMMessage = msg
        // The cast throws if the attachment is not a VideoCallAttachment.
        type = (msg.attachment as VideoCallAttachment).chatType
    }

    //将账号转换为通话 uid，超出 Int 范围时取后 8 位，转换失败时使用默认值
    fun toIntCheck(account: String): Int {
        // E.g. "12345678901" is above Int.MAX_VALUE and becomes 45678901, while "" throws in
        // toLong and takes the default.
        return try {
            if (account.toLong() > Int.MAX_VALUE) {
                account.substring(account.length - 8, account.length).toInt()
            } else {
                account.toInt()
            }
        } catch (e: Exception) {
            2457
        }

    }

    companion object {
        fun getChannelName(account: String?): String {
            // Joins the current userId and the given account with an underscore; a null account
            // yields the text "null".
            return "${userId}_${account}"
        }


        @Volatile
        private var instance: RtcEngineUtils? = null;

        fun getInstance(): RtcEngineUtils {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null)
                        instance = RtcEngineUtils();
                }
            }
            return instance!!
        }
    }

    /**
     * Runs after the property initializers, so the engine exists as soon as the singleton is
     * built.
     */
    init {
        initializeAgoraEngine()
        type = 1
        mCallEnd = true
    }
}
