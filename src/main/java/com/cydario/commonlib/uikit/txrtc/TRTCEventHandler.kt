/*
 * Callbacks for call-room events. Enter, exit and close-video must be implemented, while
 * member-status and speaking changes default to doing nothing.
 */
package com.cydario.commonlib.uikit.txrtc

interface TRTCEventHandler {

    /**
     * 进入房间回调
     */
    fun onEnterRoom(userId: String?)

    /**
     * 退出房间
     */
    fun onExitRoom(userId: String?)

    /**
     * 关闭视频
     */
    fun onCloseVideo(userId: String?)

    /**
     * 成员状态更新
     */
    fun updateMemberStatus() {}

    /**
     * 讲话中的成员变化
     */
    fun onMemberSpeakingChanged() {}

}
