/*
 * Manages one video or voice call, either one-to-one or a group voice call, on top of the shared
 * TRTC cloud SDK, and keeps that call's state in a single manager reached through getInstance. A
 * call starts with initParams, which copies the room name, session id and call kind from a call
 * message. initRtc then obtains the SDK, attaches the room listener, plays the ring and may enter
 * the room; enterRoom first fetches a user signature from NIMClient. hangUp, endGroupCall and
 * exitGroupCall send a status or notify the server and then call endCall, which leaves the room,
 * destroys the SDK instance, resets fields and drops the singleton. A set roomId means "in a
 * room", and a non-empty remoteId means "connected".
 */
package com.cydario.commonlib.uikit.txrtc

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import app.order.SortComparator
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.log.loge
import com.velretia.socket.uikit.attachment.BaseCallAttachment
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.service.AudioPlayerManager
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.groupViceMax
import com.cydario.commonlib.helper.ext.rtcSdkAppId
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.GroupVoiceMember
import java.util.Collections

/**
 * Built only through getInstance. Because endCall clears sInstance, the next getInstance creates a
 * fresh manager with default field values, while any reference taken earlier still points at the
 * old object.
 */
class TRTCManager constructor() {

    /**
     * Set by initRtc and nulled by endCall. Every SDK call goes through mCloud?, so preview, audio
     * and device methods do nothing before initRtc or after endCall.
     */
    private var mCloud: TRTCCloud? = null
    /**
     * Only assigned when initBeautyManager runs, that is for a video call with chatType 1.
     * Otherwise the beauty setters just record levels in mBeautyOptions.
     */
    private var beautyManager: TXBeautyManager? = null
    private var mBeautyOptions: BeautyOptions? = null
    /**
     * Copied from the attachment's channelName by initParams. isEnterRoom treats a set value as
     * "in the room" even before the SDK has joined. enterRoom and apiParams also read it.
     */
    private var roomId: String? = null //房间号
    var chatId: String? = null  //群组Id
    var message: ChatMessage? = null
    var toUser: User? = null  //对方用户
    var isFloatView = false //是否展示为悬浮窗口，忽略为全屏
    var isGroupCall = false //是否是群聊
    var isEnableSpeakerphone = false
    /**
     * 1 selects the video-call scene and beauty setup, and any other value selects the audio-call
     * scene. endCall puts it back to 2.
     */
    var chatType: Int = 2   // 呼叫类型：1为视频通话
    var startTime: Long = 0//开始通话的时间
    /**
     * Despite the name, true means local audio capture is on: updateEnableAudio starts local audio
     * when this is true and stops it when false.
     */
    var isMuteLocalAudioStream: Boolean = true //语音聊天是否开启本地音频
    var isEnableLocalVideo: Boolean = true  //视频聊天是否开启本地视频
    var isEnableRemoteVideo: Boolean = true  //视频聊天是否播放远端视频


    internal var mEventHandler: TRTCEventHandler? = null

    /**
     * Keeps enterRoom from starting a second signature request while one is pending. Both callback
     * branches clear it.
     */
    private var isEntering = false  //是否正在加入房间
    /**
     * Keeps updateMember from overlapping requests. It is cleared on both success and failure.
     */
    private var isUpdate = false  //是否正在更新数据
    /**
     * Read by isUserSpeaking, where a missing key counts as not speaking, and emptied by endCall.
     */
    internal val speakingUsers = HashMap<String, Boolean>()//当前正在说话的用户
    /**
     * Replaced in place by updateMember and kept sorted. getGroupMembers hands out this same list,
     * not a copy.
     */
    internal var members = arrayListOf<GroupVoiceMember>() //语聊成员
    /**
     * Empty while waiting for the other side. startRemoteView and updateRemoteView always use the
     * first entry.
     */
    var remoteId = arrayListOf<String>()//对方用户ID

    /**
     * Created once per manager so that initRtc's addListener and endCall's removeListener receive
     * the same object.
     */
    private val mTRTCCloudListener by lazy {
        TRTCRoomListener(this)
    }

    companion object {
        @Volatile
        private var sInstance: TRTCManager? = null

        /** The one manager, as callers read it (the same as [getInstance]). */
        val instance: TRTCManager
            @JvmName("instance") get() = getInstance()

        private const val TAG = "TRTCManage"
        /**
         * 获取对象
         */
        fun getInstance(): TRTCManager {
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from both creating one.
            return sInstance ?: synchronized(this) {
                sInstance ?: TRTCManager().also { sInstance = it }
            }
        }
    }


    /**
     * 初始化美颜模块
     */
    private fun initBeautyManager() {
        beautyManager = mCloud?.beautyManager
        //设置美颜风格
        beautyManager?.setBeautyStyle(0)
        //开启清晰度增强
        beautyManager?.enableSharpnessEnhancement(true)


        //init other data 并初始化一些保存在外面的信息
        resetBeautyOptions()
    }

    /**
     * 结束发起人退出
     *
     * @return 是否已退出
     */
    fun checkSendMessage(): Boolean {
        var isExit = false
        // In full-screen mode the call is ended here and true is returned. In floating-window mode
        // nothing happens and the result is false.
        if (!isFloatView) {
            // 如果不是悬浮窗模式就直接关闭
            endCall()
            isExit = true
        }
        return isExit
    }

    /**
     * 检查来电是否还是等待接听状态，是则发送忙线状态消息
     */
    fun checkVoiceCall(msg: ChatMessage) {
        // Only an incoming video call still at status start is rewritten, as busy with zero
        // duration. The same message object is re-addressed to the session with the own login id
        // and sent again.
        if (msg.directMethod == MsgDirectionEnum.In) {
            if (msg.msgType == MsgTypeEnum.videoCall) {
                val attachment = msg.attachment as VideoCallAttachment?
                if (attachment!!.status == CallStatusEnum.start.type) {
                    attachment.status = CallStatusEnum.busy.type
                    attachment.duration = 0L
                    msg.attachment = attachment
                    msg.chatId = msg.sessionId
                    msg.userId = ConfigOptions.loginId
                    msg.msgStatus = MsgStatusEnum.sending
                    MsgManager.instance.addExtend(msg)
                    MsgManager.instance.sendMessage(msg.sessionId, msg)
                }
            }
        }
    }

    /**
     * 挂断退出，重置通话状态
     */
    fun endCall() {

        //停止播放铃声
        AudioPlayerManager.stop()
        // The whole reset runs only when an SDK instance exists. Without one, only the ring is
        // stopped, and fields and sInstance keep their values.
        mCloud?.let {
            //离开房间--开始重置
            if (isEnterRoom()) {
                it.exitRoom()
            }
            // The handler is told about the exit even when no room was set, so the UI can close in
            // every case.
            mEventHandler?.onExitRoom(null)
            //清空监听器
            mCloud?.removeListener(mTRTCCloudListener)
            // The listener is removed before the shared instance is destroyed, so no callback
            // reaches this manager during teardown.
            TRTCCloud.destroySharedInstance()
            isEnableSpeakerphone = false
            isMuteLocalAudioStream = true
            isFloatView = false
            chatType = 2
            remoteId.clear()
            speakingUsers.clear()
            roomId = null
            mCloud = null
            // Clearing the singleton means the next getInstance starts from default values,
            // including isGroupCall false and empty members.
            sInstance = null
        }

    }

    /**
     * 群聊 结束通话，成功后退出
     */
    @SuppressLint("CheckResult")
    fun endGroupCall() {
        // The local call ends only after the server confirms shutdown. On failure the error is
        // shown and the call stays up.
        NIMClient.shutdown(apiParams, object : RequestCallback<String> {
            override fun onSuccess(t: String) {
                endCall()
            }

            override fun onFailed(code: Int, error: String) {
                toast(error, 0)
            }
        })
    }


    /**
     * 入会聊天
     */
    fun enterRoom() {
        // Nothing happens when roomId is null or blank, or while a signature request is already in
        // flight.
        roomId?.let {
            if (it.isNotBlank()) {
                if (isEntering) {
                    return
                }
                isEntering = true
                NIMClient.getUserSig(object : RequestCallback<String> {
                    override fun onSuccess(userSig: String) {
                        isEntering = false
                        // roomId is checked again inside the callback because endCall may have
                        // cleared it while the signature was being fetched. In that case the join
                        // is skipped.
                        roomId?.let {
                            if (it.isNotBlank()) {
                                val mRoomParam = TRTCCloudDef.TRTCParams().also {
                                    it.sdkAppId = rtcSdkAppId
                                    it.userId = ConfigOptions.loginId
                                    it.userSig = userSig
                                    //使用 String 形式房间Id
                                    it.roomId = 0
                                    it.strRoomId = roomId
                                }
                                //开始加入房间
                                mCloud?.let {
                                    // The SDK scene follows chatType: 1 joins as a video call and
                                    // any other value joins as an audio call.
                                    it.enterRoom(
                                        mRoomParam,
                                        if (chatType == 1) TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL else TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL
                                    )
                                }
                            }
                        }
                    }

                    override fun onFailed(code: Int, error: String) {
                        isEntering = false
                        roomId?.let {
                            if (it.isNotBlank()) {
                                // A failed signature ends the call, but only if the room is still
                                // set. The error text is shown, or a fixed message when the error
                                // is empty per isEmptyBase.
                                endCall()
                                if (error.isEmptyBase()) {
                                    toast("\u83b7\u53d6\u7528\u6237\u7b7e\u540d\u5931\u8d25")
                                } else {
                                    toast(error)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 群聊 离开
     */
    @SuppressLint("CheckResult")
    fun exitGroupCall() {
        // The server is told about the leave without waiting for its answer, and the call ends
        // locally at once. apiParams is read before endCall, so it still carries the room and
        // group ids.
        NIMClient.exitVoice(apiParams, ExitGroupCallCallback(), ConfigOptions.loginToken, ConfigOptions.loginId)
        endCall()
    }

    /**
     * 获取通话时长
     */
    fun getDuration(): Long {
        var duration: Long = 0
        if (isEnterRoom() && startTime > 0) {
            // Whole seconds since startTime on the elapsedRealtime clock, truncated. For example,
            // startTime 10000 and now 75500 give 65500 / 1000 = 65. The result is 0 when not in a
            // room or when startTime is still 0.
            duration = (SystemClock.elapsedRealtime() - startTime) / 1000
        }
        return duration
    }

    fun getGroupMembers(): ArrayList<GroupVoiceMember> {
        return members
    }

    /**
     * 获取美颜配置
     */
    fun getMBeautyOptions(): BeautyOptions {
        var beautyOptions = mBeautyOptions
        // Lazily creates the default options on first access and reuses them afterwards.
        if (beautyOptions == null) {
            beautyOptions = resetBeautyOptions()
        }
        return beautyOptions
    }

    //获取语聊成员的userId
    fun getMemberUserIds(): List<String> {
        val userIds = arrayListOf<String>()
        // The ids come out in the sorted order that updateMember left in members.
        val arrayList = members
        for (member in arrayList) {
            userIds.add(member.userId)
        }
        return userIds
    }

    /**
     * 获取房间ID
     */
    fun getRoomIdStr(): String {
        // Returns an empty string instead of null when no room is set.
        var string = ""
        roomId?.let {
            string = it
        }
        return string
    }

    /**
     * 挂断
     */
    fun hangUp() {
        // Connected means the call is ended normally. An unanswered outgoing call is cancelled,
        // and an unanswered incoming call is refused. In every case endCall runs afterwards.
        if (isStartCall()) {
            // 如果对方已经接通了应该，结束对方的计时
            sendMessage(CallStatusEnum.normal)
        } else {
            if (message?.directMethod == MsgDirectionEnum.Out) {
                // 如果是自己发出的呼叫，但是还没接通，这里发送取消通知
                sendMessage(CallStatusEnum.cancel)
            } else {
                // 如果是被呼叫方,但是还没接通，拒绝接通
                sendMessage(CallStatusEnum.refused)
            }
        }
        endCall()
    }

    /**
     * 初始化语音聊天 所需参数
     * @param message 接收数据
     */
    fun initParams(message: ChatMessage) {

        val attachment = message.attachment
        // A message without a call attachment returns silently and leaves the previous call state
        // untouched.
        val baseCallAttachment = attachment as? BaseCallAttachment ?: return


        //获取当前房间ID

        this.message = message
        this.roomId = baseCallAttachment.channelName
        this.chatId = message.sessionId
        // For a video attachment, chatType comes from the attachment. A group voice attachment
        // marks the call as a group call, which initRtc reads.
        if (baseCallAttachment is VideoCallAttachment) {
            chatType = baseCallAttachment.chatType
        } else if (baseCallAttachment is GroupVoiceCallAttachment) {
            isGroupCall = true
        }


    }

    /**
     * 初始化语音聊天 所需参数
     * @param context 上下文
     * @param message 接收数据
     * @param isGroupStart 是否直接加入群语音（不播放铃声）
     */
    fun initRtc(context: Context, message: ChatMessage, isGroupStart: Boolean? = null): Boolean {
        val attachment = message.attachment
        // Returns false, touching nothing, when the message carries no call attachment. Otherwise
        // it returns true even when no room is entered.
        val baseCallAttachment = attachment as? BaseCallAttachment ?: return false

        // Uses the application context so the SDK does not hold the caller's context.
        mCloud = TRTCCloud.sharedInstance(BaseApp.appContext)
        isEnableLocalVideo = true
        isEnableRemoteVideo = true
        mCloud?.addListener(mTRTCCloudListener)

        //接收语音回调,群聊通话
        if (isGroupCall) {
            mCloud?.enableAudioVolumeEvaluation(true, TRTCCloudDef.TRTCAudioVolumeEvaluateParams().also {
                it.interval = 300
                it.enableVadDetection = true
            })
        }
        if (baseCallAttachment is VideoCallAttachment) {
            //需要初始化美颜
            if (chatType == 1) {
                initBeautyManager()
            }
            //播放提示音并入会
            if (baseCallAttachment.status == CallStatusEnum.start.type) {
                // The ring plays for a call still at status start, whether it is incoming or
                // outgoing.
                AudioPlayerManager.startRing(context.applicationContext, InitRtcRingCallback(message, this))
            }
            // Only the caller of a fresh call enters the room here. An incoming call does not join
            // in this method.
            if (message.directMethod == MsgDirectionEnum.Out && baseCallAttachment.status == CallStatusEnum.start.type)
                enterRoom()
        } else if (baseCallAttachment is GroupVoiceCallAttachment) {
            // A group call rings unless it is joined directly (isGroupStart true) or its type is
            // not 0, the invite type.
            if (isGroupStart != true && baseCallAttachment.type == 0) {
                AudioPlayerManager.startRing(context.applicationContext, GroupRingCallback(message, this))
            }
            // The group's caller, or a direct join, enters the room at once.
            if (message.directMethod == MsgDirectionEnum.Out || isGroupStart == true) {
                enterRoom()
            }
        }
        return true
    }

    /**
     * 是否还在等待对方接听
     */
    fun isCalling(): Boolean {
        // In a room with no remote user yet means the call is still ringing.
        return isEnterRoom() && remoteId.isEmpty()
    }

    /**
     * 是否是再房间中
     */
    fun isEnterRoom(): Boolean {
        return !roomId.isEmptyBase()
    }

    /**
     * 群语音人数是否已满
     */
    fun isMaxGroupCount(): Boolean {
        // The group is full once the member count reaches groupViceMax.
        return members.size >= groupViceMax
    }

    /**
     * 是否是接收呼叫
     */
    fun isReceiveCall(): Boolean {
        //自己是受邀请人
        return message?.directMethod == MsgDirectionEnum.In
    }

    fun isSameRoom(channelName: String?): Boolean {
        // Two nulls compare equal, so with no room set, a null channel name counts as the same
        // room.
        return roomId == channelName
    }

    /**
     * 当前是否正在通话中--接通状态
     */
    fun isStartCall(): Boolean {
        //进了房间，而且有远端用户
        return isEnterRoom() && remoteId.isNotEmpty()
    }

    //该用户是否正在说话
    fun isUserSpeaking(userId: String?): Boolean {
        // Only an explicit true entry counts. Both a null id and an unknown id give false.
        return userId != null && speakingUsers[userId] == true
    }

    /**
     * 群语音--加入语音
     * join group api
     */
    @SuppressLint("CheckResult")
    fun joinGroupApi() {
        // The room is entered only after the server accepts the join. On failure only the error is
        // shown.
        NIMClient.joinVoice(apiParams, object : RequestCallback<String> {
            override fun onSuccess(t: String) {
                enterRoom()
            }

            override fun onFailed(code: Int, error: String) {
                toast(error, 0)
            }
        })
    }

    /**
     * 重置美颜参数
     */
    fun resetBeautyOptions(): BeautyOptions {
        // The setters run before mBeautyOptions is replaced. They push the defaults to the SDK
        // when beauty is active and update any previous options object, which is then swapped for
        // this one.
        val options = BeautyOptions(6f, 6f, 1f, 0.5f)
        setBeautyLevel(options.beautyLevel)
        setWhitenessLevel(options.whitenessLevel)
        setRuddyLevel(options.rednessLevel)
        setFaceSlimLevel(options.faceSlimLevel)
        mBeautyOptions = options
        return options
    }

    /**
     * 发送通话状态消息
     * @param statusEnum 通话状态 {@link CallStatusEnum}
     */
    @SuppressLint("CheckResult")
    fun sendMessage(statusEnum: CallStatusEnum) {
        // The duration is taken before the attachment changes, and a call that never connected
        // reports 0.
        val time = getDuration()
        val baseCallAttachment = message?.attachment as? BaseCallAttachment ?: return

        if (baseCallAttachment is VideoCallAttachment) {
            baseCallAttachment.status = statusEnum.type
            baseCallAttachment.duration = time
        } else if (baseCallAttachment is GroupVoiceCallAttachment) {
            // For a group call, any of cancel, refused or normal turns the invite into type 1.
            // Other statuses leave the type as it was.
            if (statusEnum == CallStatusEnum.cancel || statusEnum == CallStatusEnum.refused || statusEnum == CallStatusEnum.normal) {
                //群语音呼叫类型 0 呼叫 1 取消
                baseCallAttachment.type = 1
            }
        }
        message!!.attachment = baseCallAttachment
        // A normally ended call is processed locally and its duration is uploaded. Every other
        // status is re-sent as an outgoing message, in the same way checkVoiceCall does.
        if (statusEnum == CallStatusEnum.normal) {
            message?.let {
                MessageProcessor.processMessagesAsync(it)
                NIMClient.uploadCall(
                    chatType,
                    time,
                    it.uuid,
                    it.chatId,
                    it.userId
                )
            }
        } else {
            message!!.chatId = message!!.sessionId
            message!!.userId = ConfigOptions.loginId
            message!!.msgStatus = MsgStatusEnum.sending
            MsgManager.instance.addExtend(message!!)
            MsgManager.instance.sendMessage(message!!.sessionId, message!!)
        }
    }

    /**
     * 设置美颜级别
     */
    fun setBeautyLevel(level: Float) {
        // Each beauty setter stores the level in the options, if they exist, and applies it to the
        // SDK only when beauty is active.
        mBeautyOptions?.let {
            it.beautyLevel = level
        }
        beautyManager?.let {
            it.setBeautyLevel(level)
        }
    }

    /**
     * 设置本端是否开启音频
     */
    fun setEnableAudio(isSwitch: Boolean) {
        // Records the choice and applies it to the SDK right away.
        this.isMuteLocalAudioStream = isSwitch
        updateEnableAudio()
    }

    /**
     * 设置是否静音所有远端音频
     */
    fun setEnableMute(isSwitch: Boolean) {
        mCloud?.let {
            it.muteAllRemoteAudio(isSwitch)
        }
    }

    /**
     * 设置扬声器
     */
    fun setEnableSpeaker(isEnable: Boolean) {
        mCloud?.let {
            var deviceManager = it.deviceManager
            deviceManager?.apply {
                // The flag is updated only when a device manager is available. true routes audio
                // to the speakerphone and false to the earpiece.
                isEnableSpeakerphone = isEnable
                if (isEnable) {
                    setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone)
                } else {
                    setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece)
                }
            }
        }
    }


    fun setEventHandler(mEventHandler: TRTCEventHandler) {
        this.mEventHandler = mEventHandler
    }

    /**
     * 设置瘦脸程度
     */
    fun setFaceSlimLevel(level: Float) {

        mBeautyOptions?.let {
            it.faceSlimLevel = level;
        }
        beautyManager?.let {
            it.setFaceSlimLevel(level)
        }
    }

    /**
     * 设置红润级别
     */
    fun setRuddyLevel(level: Float) {
        mBeautyOptions?.let {
            it.rednessLevel = level
        }
        beautyManager?.let {
            it.setRuddyLevel(level)
        }
    }

    /**
     * 设置美白级别
     */
    fun setWhitenessLevel(level: Float) {

        mBeautyOptions?.let {
            it.whitenessLevel = level
        }
        beautyManager?.let {
            it.setWhitenessLevel(level)
        }
    }

    /**
     * 设置本地View--开启后自己的预览
     */
    fun startLocalPreview(cameraVideo: TXCloudVideoView) {
        mCloud?.let {
            // Camera autofocus is turned on only when the device manager reports it as enabled.
            if (it.deviceManager.isAutoFocusEnabled) {
                it.deviceManager.enableCameraAutoFocus(true)
            }
            it.setLocalRenderParams(TRTCCloudDef.TRTCRenderParams().also {
                //图像的填充模式
                it.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
                //画面镜像模式类型
                it.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO;
            })
            it.startLocalPreview(true, cameraVideo)
        }
    }

    /**
     * 设置远端View --播放远端开始推过来的数据
     */
    fun startRemoteView(cameraVideo: TXCloudVideoView) {
        //更新远端需要先拿到remoteId
        if (remoteId.isEmpty()) {
            "\u8fdc\u7aefremoteId\u662f\u7a7a".loge(TAG)
            // The remote view cannot start until a remote user id is known, so the call returns
            // after logging.
            return
        }
        mCloud?.startRemoteView(remoteId.first(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, cameraVideo)
    }

    /**
     * 关闭预览
     */
    fun stopLocalPreview() {
        mCloud?.stopLocalPreview()
    }

    /**
     * 关闭预览
     */
    fun stopRemotePreview() {
        mCloud?.let {
            it.stopAllRemoteView()
        }
    }

    /**
     * 关闭预览
     */
    fun stopVideoPreview() {
        stopLocalPreview()
        stopRemotePreview()
    }

    /**
     * 切换摄像头
     */
    fun switchCamera() {
        mCloud?.let {
            it.deviceManager?.let {
                // Switches to whichever camera is not currently in use.
                it.switchCamera(!it.isFrontCamera)
            }
        }
    }

    /**
     * 更新语聊是否开启本地音频
     */
    fun updateEnableAudio() {
        // true starts capture and upload at speech quality, and false stops them.
        if (this.isMuteLocalAudioStream) {
            mCloud?.let {
                //打开本地音频的采集和上行
                it.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            }
        } else {
            mCloud?.let {
                //停止本地音频的采集和上行
                it.stopLocalAudio()
            }
        }
    }

    /**
     * 直接更新本地View
     */
    fun updateLocalView(cameraVideo: TXCloudVideoView) {
        mCloud?.updateLocalView(cameraVideo)
    }

    /**
     * 更新群语音成员
     */
    fun updateMember(callBack: ((List<GroupVoiceMember>) -> Unit)? = null) {
        // Overlapping calls are dropped, and their callback is never invoked.
        if (isUpdate) return
        isUpdate = true
        val params = hashMapOf<String, String>().apply {
            // roomId.toString() gives the text "null" when no room is set, so the request is still
            // sent.
            put("channelName", roomId.toString())
            put("groupId", chatId.toString())
        }
        NIMClient.groupMultipleVoice(params, object : RequestCallback<JsonObject> {
            override fun onSuccess(t: JsonObject) {
                isUpdate = false
                // A reply without userList leaves members unchanged and does not invoke the
                // callback.
                if (t.has("userList")) {
                    val asJsonArray: JsonArray = t.get("userList").asJsonArray
                    val type = object : TypeToken<List<GroupVoiceMember>>() {}.type
                    // The array is parsed into GroupVoiceMember objects through the TypeToken,
                    // even though it is typed as a list of Any.
                    val userList: MutableList<Any> = appGson.fromJson<MutableList<Any>>(asJsonArray, type)

                    val members = userList as List<GroupVoiceMember>
                    //更新成员列表
                    this@TRTCManager.members.clear()
                    this@TRTCManager.members.addAll(members)
                    // The list is sorted in place, so getGroupMembers and getMemberUserIds see the
                    // sorted order.
                    Collections.sort(this@TRTCManager.members, SortComparator(13))

                    // The callback receives the live members list, not a copy.
                    callBack?.invoke(this@TRTCManager.members)
                    //同步自己的麦克风状态
                    for (member in members) {
                        // The own microphone follows the server's voiceFlag, where 1 means on. The
                        // search stops at the first match, and if the user is absent the
                        // microphone is left as it is.
                        if (member.userId == ConfigOptions.loginId) {
                            setEnableAudio(member.voiceFlag == 1)
                            return
                        }
                    }
                }
            }

            override fun onFailed(code: Int, error: String) {
                isUpdate = false
            }
        })
    }

    /**
     * 更新远端View
     */
    fun updateRemoteView(cameraVideo: TXCloudVideoView) {
        // Nothing is updated until a remote user has joined.
        if (remoteId.isEmpty()) return //对方没有回应
        mCloud?.let {
            it.updateRemoteView(remoteId.first(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, cameraVideo)
        }
    }

    /**
     * A new map is built on every read, so each request carries the current room and group ids, or
     * the text "null" when they are unset.
     */
    private val apiParams: HashMap<String, String>
        get() = hashMapOf<String, String>().also {
            it.put("channelName", roomId.toString())
            it.put("groupId", chatId.toString())
        }


}
