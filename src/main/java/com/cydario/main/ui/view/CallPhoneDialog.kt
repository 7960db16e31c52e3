/*
 * Bottom sheet offering a voice or video call to one user. Each choice first shows a permission
 * prompt: the microphone for voice, or the audio-video group for video. Only when permission is
 * granted does it call startCall, with type 2 for voice and 1 for video. dismiss runs right after
 * the prompt is requested, not after its result.
 */
package com.cydario.main.ui.view

import android.Manifest
import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.main.R

class CallPhoneDialog(context: Context, val userId: String) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_call_phone_layout
    }

    override fun onCreate() {
        val item1 = findViewById<TextView>(R.id.tvItem1)
        val item2 = findViewById<TextView>(R.id.tvItem2)
        val item3 = findViewById<AppCompatTextView>(R.id.tvCancel)
        item1.setOnClickListener {
            audio()
            dismiss()
        }
        item2.setOnClickListener {
            video()
            dismiss()

        }
        item3.setOnClickListener {
            dismiss()
        }
    }

    private fun audio() {
        context.showPermissionTip(getString(com.cydario.commonlib.R.string.external_per_dialog3), "麦克风权限", arrayOf(
            Manifest.permission.RECORD_AUDIO)) {
            // it is the grant result; a denial places no call.
            if (it) {
                startCall(2,userId)
            }
        }
    }

    private fun video() {
        // Video needs both the camera and the microphone, so the group constant is passed instead
        // of a single permission.
        context.showPermissionTip(getString(com.cydario.commonlib.R.string.external_per_dialog4), "摄像头、麦克风权限", PermissionConstant.Group.AUDIO_VIDEO) {
            if (it) {
                startCall(1, userId)
            }
        }
    }
}
