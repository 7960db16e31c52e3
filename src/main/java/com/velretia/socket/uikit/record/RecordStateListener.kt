package com.velretia.socket.uikit.record

/**
 * <pre>
 *     desc  : 语音的回调
 * </pre>
 */
interface RecordStateListener {

    // 录制语音开始
    fun onRecordStart()

    // 录制语音正在进行中
    fun onRecordStarting()

    // 录制语音结束。文件路径和时长
    fun onRecordFinish(file: String, time: Long)

    // 录制语音过程的取消
    fun onRecordCancel()

    // 录制语音时间回调
    fun onRecordTimeChange(seconds: Int)

    // 录制语音出错
    fun onRecordError()

    // 录制语音时长小于最小值
    fun onRecordTooShoot()

    // 录制语音过程中的音量回调
    fun onRecordVolumeChange(v: Int)
}
