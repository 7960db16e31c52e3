/*
 * Bottom popup of actions on one group voice member: it shows the avatar and name and wires mute,
 * exit and close clicks to ManagerOptionDialogClickListener with codes 0, 1 and 2. mute() and
 * kickOut() send the member, group and room id to NIMClient. On success they report back through
 * callBack and dismiss; on failure they only toast the server message and leave the popup open.
 */
package com.cydario.commonlib.uikit.txrtc

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.velretia.socket.http.RequestCallback
import com.velretia.socket.xmpp.ConfigOptions
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.GroupVoiceMember
import com.cydario.commonlib.uikit.view.HeadImageView

class ManagerOptionDialog(context: Context, val model: GroupVoiceMember, val callBack: BaseCallBack) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_voice_option_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<HeadImageView>(R.id.ivAvatar).apply {
            setAvatar(this@ManagerOptionDialog.dp2px(32), model.portrait,model.userId)
        }
        findViewById<TextView>(R.id.tvName).apply {
            text = model.nickName
        }
        val tvMute = findViewById<TextView>(R.id.tvMute)
        val tvExit = findViewById<TextView>(R.id.tvExit)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(ManagerOptionDialogClickListener(this, 2))
        // The mute label depends only on whether voiceFlag is 2.
        if (model.voiceFlag==2) {
            tvMute.text = "解除静音"
        } else {
            tvMute.text = "静音"
        }
        tvMute.setOnClickListener(ManagerOptionDialogClickListener(this, 0))

        tvExit.setOnClickListener(ManagerOptionDialogClickListener(this, 1))
    }

    fun mute() {
        // own voice toggles between 1 and 0, another member's between 2 and 0
        var type = if (model.userId == ConfigOptions.loginId) {
            if (model.voiceFlag==1) {
                0
            } else {
                1
            }
        } else {
            if (model.voiceFlag==2) {
                0
            } else {
                2
            }
        }
        val params = HashMap<String, String>()
        params["channelName"] = TRTCManager.instance.getRoomIdStr()
        params["targetId"] = "${model.userId}"
        params["groupId"] = "${model.groupId}"
        params["type"] = "$type"
        // allFlag "0" applies the change to this single target, as the request carries one
        // targetId.
        params["allFlag"] = "0"
        NIMClient.voicePermission(params, object : RequestCallback<String> {
            override fun onFailed(error: Int, msg: String) {
                context.toast(msg)
            }

            override fun onSuccess(result: String) {
                // voiceFlag is updated only after the server accepts the change, and the callback
                // receives the new value as text, e.g. "2".
                model.voiceFlag = type
                callBack.callBack(type.toString())
                dismiss()
            }
        })
    }

    fun kickOut() {
        val params = HashMap<String, String>()
        params["channelName"] = TRTCManager.instance.getRoomIdStr()
        params["targetId"] = "${model.userId}"
        params["groupId"] = "${model.groupId}"
        // approver is always sent as "0" from this dialog.
        params["approver"] = "0"
        NIMClient.kickOut(params, object : RequestCallback<Int> {
            override fun onFailed(error: Int, msg: String) {
                context.toast(msg)
            }

            override fun onSuccess(result: Int) {
                // Unlike mute, the callback receives the member object itself, so the caller can
                // remove that entry.
                callBack.callBack(model)
                context.toast("操作成功")
                dismiss()
            }
        })
    }
}
