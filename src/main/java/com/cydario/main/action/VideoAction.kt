/*
 * Starts a video call from the input panel after several gates in order: the other side's ban
 * flag, friendship for one-to-one chats, an 800 ms tap debounce and the audio/video permission
 * prompt. Each failed check either shows a toast or does nothing, and only a granted permission
 * reaches startCall.
 */
package com.cydario.main.action

import android.content.Context
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.view.startCall

class VideoAction : BaseAction(
    R.mipmap.chat_ico_add_video,
    R.string.input_panel_video
) {

    /**
     * Time of the last accepted tap in milliseconds; 0 lets the first tap pass.
     */
    private var time = 0L

    override fun getIndex(): Int {
        return 3
    }

    override fun onClick(context: Context, container: Container) {
        // A value of 1 means the other side blocks voice and video calls.
        if (container.banVoiceVideo.value == 1) {
            toast("对方已开启禁止发起语音/视频")
            return
        }
        if (container.sessionType == SessionTypeEnum.P2P) {
            // The friendship check applies only to P2P; team sessions skip it.
            if (container.user?.whetherFriends != 1) {
                toast("对方不是您的好友")
                return
            }
        }
        // The stamp is set before the permission result, so a tap at 1000 ms blocks one at 1500 ms
        // (500 ≤ 800) even if permission is then denied.
        if (System.currentTimeMillis() - time > 800L) {
            time = System.currentTimeMillis()
            context.showPermissionTip(
                getString(com.cydario.commonlib.R.string.external_per_dialog4),
                "麦克风、摄像头权限",
                PermissionConstant.Group.AUDIO_VIDEO
            ) {
                if (it) {
                    videoPlay(context, container)
                }
            }
        }
    }

    private fun videoPlay(context: Context, container: Container) {
        startCall(1, container.account)
    }

}
