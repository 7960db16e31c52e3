/*
 * Passes TRTC SDK room events to the shared TRTCManager and its mEventHandler. When the local user
 * enters, the speaker and audio settings are applied, and a receiver in a one-to-one call gets a
 * five-second check. Remote entries fill remoteId, set startTime and mark the attachment as
 * calling, so a later check finds remoteId non-empty and does nothing. Remote departures hang up a
 * one-to-one call or notify the handler in a group call. Volume reports rebuild speakingUsers for
 * group calls.
 */
package com.cydario.commonlib.uikit.txrtc

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.velretia.socket.log.loge
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.service.AudioPlayerManager
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.baselib.other.isEmptyBase

class TRTCRoomListener(trtcManager: TRTCManager): TRTCCloudListener(){
    /**
     * remoteId, message, speakingUsers and the call flags used here all live on this shared
     * manager.
     */
    private val trtcManager:TRTCManager
    init{
        this.trtcManager = trtcManager
    }
    companion object{
        //五秒之后如果没有远端用户进入房间，超时退出
        fun checkRoomEnterTimeout(trtcManager: TRTCManager){
            // Runs from the delayed main-thread post in onEnterRoom and only acts if no remote
            // user has joined by then.
            if (trtcManager.remoteId.isEmpty()) {
                logw("------------超时退出，规定时间没有远端用户进入房间--------------", "TRTCManage")
                val attachment: MsgAttachment? = trtcManager.message?.attachment
                val videoCallAttachment =
                    if (attachment is VideoCallAttachment) attachment as VideoCallAttachment else null
                if (null != videoCallAttachment) {
                    videoCallAttachment.status = CallStatusEnum.cancel.type
                    trtcManager.message?.attachment = videoCallAttachment
                    // The !! is reached only when an attachment was read from message, so message
                    // was non-null at that read.
                    MessageProcessor.processMessagesAsync(trtcManager.message!!)
                }
                // Passing null, as onExitRoom below does, reports the local side leaving rather
                // than a remote user.
                if (null != trtcManager.mEventHandler) trtcManager.mEventHandler?.onExitRoom(null)
            }
        }
    }
    override fun onConnectionLost() {
        super.onConnectionLost()
        logw("SDK 与云端的连接已经断开。", "TRTCManage")
    }
    override fun onConnectionRecovery() {
        super.onConnectionLost()
        logw("SDK 与云端的连接已经恢复。", "TRTCManage")
    }
    override fun onEnterRoom(result: Long) {
        super.onEnterRoom(result)
        // A positive result counts as a successful entry; zero or negative goes to the failure
        // log.
        if (result > 0) {
            //扬声器
            trtcManager.setEnableSpeaker(trtcManager.isEnableSpeakerphone)
            //是否静音
            trtcManager.setEnableAudio(trtcManager.isMuteLocalAudioStream)
            if (trtcManager.mEventHandler != null) trtcManager.mEventHandler?.onEnterRoom(null)
            logv("------------本地用户进房成功--------------", "TRTCManage")
            //接听方进入房间后开启超时定时器
            if (!trtcManager.isGroupCall) {
                if (trtcManager.isReceiveCall() && trtcManager.remoteId.isEmpty()) {
                    // The Runnable is not kept, so it always fires after 5000 ms and the check
                    // inside decides. For example, if the caller joins at 3 s, remoteId holds one
                    // id and nothing happens.
                    Handler(Looper.getMainLooper()).postDelayed({ checkRoomEnterTimeout(trtcManager) }, 5000)
                }
            }
        } else {
            loge("------------本地用户进房失败--------------", "TRTCManage")
        }
    }
    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        super.onError(errCode, errMsg, extraInfo)
        loge("Error Code: $errCode, Error Message: $errMsg, extraInfo: $extraInfo", "TRTCManage")
    }
    override fun onExitRoom(reason: Int) {
        super.onExitRoom(reason)
        if (trtcManager.mEventHandler != null) trtcManager.mEventHandler?.onExitRoom(null)
        logv("------------本地用户退出--------------", "TRTCManage")
    }
    override fun onRemoteUserEnterRoom(userId: String?) {
        super.onRemoteUserEnterRoom(userId)
        //第一次接通获取一下接通时间
        if (null != userId) {
            // remoteId is empty only for the first remote user, because the add comes below. So
            // startTime records the connect time once, and ringing stops at that point.
            if (trtcManager.remoteId.isEmpty()){
                trtcManager.startTime = SystemClock.elapsedRealtime()
                AudioPlayerManager.stop()
            }
        }
        // Ids already present are skipped, so a repeated enter event neither duplicates the id nor
        // notifies the handler twice.
        if (null != userId && !trtcManager.remoteId.contains(userId)) {
            trtcManager.remoteId.add(userId)
            if (trtcManager.mEventHandler != null) trtcManager.mEventHandler?.onEnterRoom(userId)
            logv("------------远端用户进入成功" + userId + "-------------", "TRTCManage")
            if (!trtcManager.isGroupCall) { //非群聊
                if (trtcManager.chatType == 1) {
                    //本地视频未开启时停止本地预览
                    if (!trtcManager.isEnableLocalVideo) {
                        trtcManager.stopLocalPreview()
                    }
                }
                val attachment: MsgAttachment? = trtcManager.message?.attachment
                val videoCallAttachment =
                    if (attachment is VideoCallAttachment) attachment as VideoCallAttachment else null
                if (null != videoCallAttachment) {
                    // This only updates the attachment in memory; unlike the timeout path, it does
                    // not pass the message to MessageProcessor.
                    videoCallAttachment.status = CallStatusEnum.calling.type
                    trtcManager.message?.attachment = videoCallAttachment
                }
            }
        }
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        super.onRemoteUserLeaveRoom(userId, reason)
        if (!userId.isEmptyBase()) {
            logv("------------远端用户退出成功--------------", "TRTCManage")
            // In a one-to-one call, any remote departure ends the call; in a group call, the
            // handler receives that user's id.
            if (!trtcManager.isGroupCall) {
                trtcManager.hangUp()
            } else {
                if (trtcManager.mEventHandler != null) trtcManager.mEventHandler?.onExitRoom(
                    userId
                )
            }
            trtcManager.remoteId.remove(userId)
        }
    }
    override fun onTryToReconnect() {
        super.onConnectionLost()
        logw("SDK 正在尝试重新连接到云端。", "TRTCManage")
    }
    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo?>?, totalVolume: Int) {
        super.onUserVoiceVolume(userVolumes, totalVolume)
        //单聊不再处理
        if (!trtcManager.isGroupCall) return
        val speakingMember = HashMap<String, Boolean>()
        if (null != userVolumes) {
            for (info in userVolumes) {
                if (info?.userId.isEmptyBase()) continue
                // A user counts as speaking if vad is 1 or volume is above zero: vad 0 with volume
                // 12 gives true, and vad 0 with volume 0 gives false.
                speakingMember[info!!.userId] = info?.vad == 1 || info?.volume!! > 0
            }
        }
        //没有音量数据的成员设置为非说话状态
        for (member in trtcManager.members) {
            // putIfAbsent keeps measured values and only sets false for members missing from the
            // report.
            speakingMember.putIfAbsent(member.userId, false)
        }
        // Map equality compares every key and value, so identical reports do not fire
        // onMemberSpeakingChanged. The stored map is refilled in place, so the same instance is
        // kept.
        if (speakingMember != trtcManager.speakingUsers) {
            trtcManager.speakingUsers.clear()
            trtcManager.speakingUsers.putAll(speakingMember)
            if (trtcManager.mEventHandler != null) {
                trtcManager.mEventHandler?.onMemberSpeakingChanged()
            }
        }
    }

}
