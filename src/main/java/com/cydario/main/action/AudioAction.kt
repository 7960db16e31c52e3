/*
 * Handles the voice-call button in the input panel. A click is refused when voice/video is banned
 * or comes too soon after the last one, and otherwise asks for microphone permission. Once
 * permission is granted, a non-team session starts a call directly. A team session first checks
 * for a running group call and the VIP level, then opens a member picker with getIndex() as its
 * request code. onActivityResult relies on the account and context saved in onClick to start the
 * group call with the picked members.
 */
package com.cydario.main.action

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.model.MemberOption
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.groupViceMax
import com.cydario.commonlib.helper.ext.groupViceUserType
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.vipType
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.uikit.txrtc.startGroupCall
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.activity.team.TeamMemberActivity
import com.cydario.main.ui.view.startCall

class AudioAction : BaseAction(R.mipmap.chat_ico_add_voice, R.string.input_panel_audio) {
    /**
     * Saved in onClick so onActivityResult can reach them after the picker returns.
     */
    private var context: Context? = null
    /**
     * Time of the last accepted click. It starts at 0, so the first click always passes.
     */
    private var time = 0L
    private var account: String? = null

    override fun getIndex(): Int = 4

    override fun onClick(context: Context, container: Container) {
        val values = container.banVoiceVideo.value
        if (values != null && values == 1) {
            toast("对方已开启禁止发起语音/视频")
            return
        }
        // Debounce: with the last click at 1000 ms, a click at 1500 is ignored (500 ≤ 800) and one
        // at 1900 proceeds. time is only updated after the ban check passes.
        if (System.currentTimeMillis() - time <= 800) return
        account = container.account
        this.context = context
        time = System.currentTimeMillis()
        context.showPermissionTip(
            getString(com.cydario.commonlib.R.string.external_per_dialog3),
            "麦克风权限",
            arrayOf(Manifest.permission.RECORD_AUDIO)
        ) {
            // it is the permission result; nothing happens when it is denied.
            if (it) audioPlay(context,container)
        }
    }

    private fun audioPlay(context: Context?, container: Container) {
        if (container.account.isBlank()) return
        when (container.sessionType) {
            SessionTypeEnum.Team -> {
                val batch = container.multipleVoiceStatus
                if (batch != null && batch.status == 1) {
                    toast("该群已存在语音通话")
                    return
                }
                //会员
                val groupVipType = groupViceUserType
                // The user's vipType must reach the group's required level, or the upgrade dialog
                // is shown instead of the picker.
                if (groupVipType > vipType) {
                    context?.showOpenVipDialog(groupVipType)
                    return
                }
                val option = MemberOption()
                option.type = SelectMemberType.SELECT_MEMBER
                // The picker allows one fewer than groupViceMax, so a value of 9 allows selecting
                // 8.
                option.max = groupViceMax - 1
                option.vipType = groupVipType
                option.sessionId = container.account
                option.title = getString(com.cydario.commonlib.R.string.toast_select_team_member)
                (context as AppCompatActivity).startActivityForResult<TeamMemberActivity>(getIndex(),"model" to option)
            }
            else -> startCall(type = 2,container.account)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code passed to startActivityForResult; resultCode is not checked.
        if (requestCode == getIndex()) {
            if (account.isNullOrBlank()) return
            // A missing or wrongly typed list ends handling silently.
            val list = data?.getSerializableExtra("list_data") as? ArrayList<Member> ?: return
            context?.run{startGroupCall(0, account!!, list)}
        }
    }
}
