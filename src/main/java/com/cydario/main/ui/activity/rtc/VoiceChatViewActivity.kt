/*
 * Runs the call screen for a call whose shared state lives in the RtcEngineUtils singleton: the
 * pending call message, the engine, the busy flag and the call start time. onViewCreated fills in
 * the avatar and name and wires the buttons. updateStatus then picks which controls to show, based
 * on whether the call is still ringing or has connected and on which way the message went. Engine
 * callbacks refresh the screen when the remote user joins and close it when they leave. Leaving
 * the screen without closing the call hands it to a floating window.
 */
package com.cydario.main.ui.activity.rtc

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.widget.CheckBox
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.uikit.attachment.VideoCallAttachment
import com.cydario.commonlib.uikit.rtc.RtcEngineUtils
import com.cydario.commonlib.uikit.rtc.VoiceFloatingService
import com.cydario.main.R

import socket.db.dao.UserDao
import socket.xmpp.MessageBuilder

@Route(path = "/main/Voice")
class VoiceChatViewActivity : BaseRtcActivity<BaseViewModel>() {
    private val mChronometer by lazy { findViewById<Chronometer>(R.id.mChronometer) }
    private val tvStatus by lazy { findViewById<TextView>(R.id.tvStatus) }
    private val tvAnswer by lazy { findViewById<TextView>(R.id.tvAnswer) }
    private val tvName by lazy { findViewById<TextView>(R.id.tvName) }
    private val tvClose by lazy { findViewById<TextView>(R.id.tvClose) }
    private val ivAvatar by lazy { findViewById<ImageView>(R.id.ivAvatar) }
    private val ivDismiss by lazy { findViewById<ImageView>(R.id.ivDismiss) }
    private val leftLayout by lazy { findViewById<LinearLayout>(R.id.leftLayout) }
    private val rightLayout by lazy { findViewById<LinearLayout>(R.id.rightLayout) }
    private val cbMike by lazy { findViewById<CheckBox>(R.id.cbMike) }
    private val cbSpeaker by lazy { findViewById<CheckBox>(R.id.cbSpeaker) }

    /**
     * Shows and starts the chronometer only once, because the visibility check turns repeated
     * calls from updateStatus into no-ops. When the engine is busy, an existing positive startTime
     * is kept, so reopening the screen mid-call keeps counting from the original start instead of
     * zero.
     */
    private fun startTimer() {
        if (mChronometer.isVisible())
            return
        mChronometer.visible()
        if (!RtcEngineUtils.getInstance().isBusy()) {
            RtcEngineUtils.getInstance().mRtcEngine?.setEnableSpeakerphone(true)
            RtcEngineUtils.getInstance().mCallEnd = false
            RtcEngineUtils.getInstance().startTime = SystemClock.elapsedRealtime()
        } else {
            // A startTime of zero or less means no start has been recorded yet.
            if (RtcEngineUtils.getInstance().startTime <= 0L) {
                RtcEngineUtils.getInstance().startTime = SystemClock.elapsedRealtime()
            }
        }
        // The base and startTime use the same elapsedRealtime clock, so startTime 10000 with the
        // clock now at 75000 shows 01:05.
        mChronometer.base = RtcEngineUtils.getInstance().startTime
        mChronometer.start()
    }

    /**
     * Reads all state from RtcEngineUtils each time instead of caching it, so any callback can
     * call it. With no message it returns after starting the timer, if the engine is busy.
     */
    private fun updateStatus() {
        if (RtcEngineUtils.getInstance().isBusy())
            startTimer()
        val message = RtcEngineUtils.getInstance().msgContent
        if (message == null) {
            return
        }
        // The attachment must be a VideoCallAttachment, or the cast throws.
        val attachment = message.attachment as VideoCallAttachment
        // A status equal to start means the call is still ringing. An outgoing call shows waiting
        // text and no controls, and an incoming call shows the answer button and the right layout
        // but no speaker toggle.
        if (attachment.status == CallStatusEnum.start.type) {
            mChronometer.gone()
            if (message.directMethod == MsgDirectionEnum.Out) {
                tvStatus.text = "正在等待对方接受邀请..."
                tvAnswer.gone()
                rightLayout.gone()
                leftLayout.gone()
            } else {
                tvStatus.text = "邀请你语音通话"
                cbSpeaker.gone()
                tvAnswer.visible()
                rightLayout.visible()
                leftLayout.gone()

            }
        } else {
            // Any other status is treated as connected.
            tvAnswer.gone()
            tvStatus.gone()
            rightLayout.visible()
            mChronometer.visible()
            if (RtcEngineUtils.getInstance().isVideo()) {
                leftLayout.gone()
                cbSpeaker.gone()
            } else {
                leftLayout.visible()
                cbSpeaker.visible()
                // The toggle follows the engine's real speakerphone state, and a null engine
                // leaves it unchecked.
                if (RtcEngineUtils.getInstance().mRtcEngine?.isSpeakerphoneEnabled == true) {
                    cbSpeaker.isChecked = true
                    cbSpeaker.text = "扬声器已开"
                } else {
                    cbSpeaker.isChecked = false
                    cbSpeaker.text = "扬声器已关"
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_voice_layout
    /**
     * Pausing while mIsClose is false moves the call into the floating view, and every close path
     * sets mIsClose first to stop this.
     */
    override fun onPause() {
        super.onPause()
        if (!mIsClose)
            showFloatingView()
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        updateStatus()
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    }

    /**
     * Sets mIsClose before finish so that the onPause run during finishing does not open a
     * floating view.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        mIsClose = true
        VoiceFloatingService.stopSelf()
        finish()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        MessageBuilder.build(this)
        val message = RtcEngineUtils.getInstance().msgContent
        if (message != null) {
            // The local user record is preferred for portrait and name, and the sender fields in
            // the message are the fallback when no record is found.
            val user = UserDao.getInstance().getUserByUserId(message.sessionId)
            ZMImageLoader.Builder().apply {
                target = ivAvatar
                url = user?.portrait ?: message.fromHeader
                placeholderResId = R.mipmap.def_user_header
            }.build()
            tvName.text = user?.getShowName() ?: message.fromNick
            updateStatus()
        }
        tvClose.setOnClickListener {
            mIsClose = true
            VoiceFloatingService.stopSelf()
            // Not busy means the call never connected, so it is refused before leaving the
            // channel.
            if (!RtcEngineUtils.getInstance().isBusy()) {
                refusedCall()
            }
            RtcEngineUtils.getInstance().leaveChannel()
            finish()
        }
        tvAnswer.setOnClickListener {
            // Only joins the channel, and the screen changes later through engine callbacks such
            // as onUserJoined.
            RtcEngineUtils.getInstance().joinChannel(false)
        }
        cbMike.setOnClickListener {
            if (cbMike.isChecked) {
                cbMike.text = "麦克风已关"
            } else {
                cbMike.text = "麦克风已开"
            }
            // Checked means muted, so true stops sending local audio.
            RtcEngineUtils.getInstance().mRtcEngine?.muteLocalAudioStream(cbMike.isChecked)
        }
        cbSpeaker.setOnClickListener {
            if (cbSpeaker.isChecked) {
                cbSpeaker.text = "扬声器已开"
            } else {
                cbSpeaker.text = "扬声器已关"
            }
            // Checked means the speaker is on.
            RtcEngineUtils.getInstance().mRtcEngine?.setEnableSpeakerphone(cbSpeaker.isChecked)
        }
        ivDismiss.setOnClickDelayedListener {
            // From API 23 the floating view needs overlay permission. Without it the settings page
            // opens and the screen stays, so the user must tap again after granting it.
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    showFloatingView()
                    finish()
                } else {
                    //若没有权限，提示获取.
                    startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                        )
                    )
                }
            } else {
                showFloatingView()
                finish()
            }
        }
    }

}
