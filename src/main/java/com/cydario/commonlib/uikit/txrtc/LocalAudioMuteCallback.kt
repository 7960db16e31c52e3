/*
 * Handles the reply to a microphone toggle request. onFailed flips the checkbox back and relabels
 * it. onSuccess applies the checkbox state to audio, stores it as the local member's voiceFlag,
 * refreshes the list, and calls startGroupCall with type 2 and the current chat id.
 */
package com.cydario.commonlib.uikit.txrtc

import android.view.View
import android.widget.CheckBox

import com.velretia.socket.http.RequestCallback

class LocalAudioMuteCallback(
    private val view: View,
    private val activity: TXGroupCallActivity
) :RequestCallback<String> {
    override fun onFailed(code: Int, msg: String) {
        // 设置失败
        val cb = view as CheckBox
        cb.isChecked = !cb.isChecked
        if (cb.isChecked) {
            cb.text = "麦克风已开"
        } else {
            cb.text = "麦克风已关"
        }
        // The checkbox is reverted to its previous state and audio follows it when the
        // request fails.
        TRTCManager.getInstance().setEnableAudio(cb.isChecked)
    }

    override fun onSuccess(message: String) {
        // view must be a CheckBox, or the cast throws.
        val cb = view as CheckBox
        TRTCManager.getInstance().setEnableAudio(cb.isChecked)
        // Without selfMember, only the audio change and the startGroupCall update run.
        if (activity.selfMember != null) {
            if (cb.isChecked) {
                // 当前为开麦
                activity.selfMember!!.voiceFlag =1
            } else {
                // 当前为闭麦
                activity.selfMember!!.voiceFlag =0
            }
            activity.adapter.notifyDataSetChanged()
        }
        val roomTemp = TRTCManager.getInstance().chatId
        activity.startGroupCall(2,
            roomTemp ?: "",
            null
        )    }
}
