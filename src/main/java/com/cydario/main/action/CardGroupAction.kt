/*
 * Shares a group's card into the current chat. For users who pass the membership check, onClick
 * keeps the context, container and session type and routes to the group picker with getIndex() as
 * the request code. When that code comes back, onActivityResult runs sendCard, which builds a
 * GroupCardAttachment from the returned extras and shows SendGroupCardDialog. When the dialog
 * calls back, the text becomes the attachment's content, and spreadGroup calls
 * NIMClient.spreadGroup; depending on the count it returns, the group-card message is either sent
 * or a toast is shown. The fields set in onClick must still be present when the result arrives.
 */
package com.cydario.main.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.uikit.attachment.GroupCardAttachment
import com.velretia.socket.xmpp.MsgManager
import com.lxj.xpopup.XPopup
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.view.SendGroupCardDialog
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 群名片
 *
 */
class CardGroupAction :
    BaseAction(R.mipmap.chat_ico_add_card, R.string.input_panel_group_card) {

    private var container: Container? = null
    var context: Context? = null
    override fun onClick(context: Context, container: Container) {
        this.context = context
        this.container = container
        this.sessionType = container.sessionType

        val friend = loginUserInfo()
        // Only vipType 2 with vipGrade 4 or higher may continue. For example, vipType 2 at grade
        // 3, or null user info, shows the toast instead.
        if (friend?.vipType == 2 && friend!!.vipGrade >= 4){
            selectCard(context,getIndex())
        }else{
            toast(com.cydario.commonlib.helper.getString(com.cydario.commonlib.R.string.svip_sqt_toast))
        }
    }

    private var sessionType: SessionTypeEnum = SessionTypeEnum.P2P

    private fun selectCard(context: Context,requestCode: Int): Unit {
        // Navigating with an Activity and a request code makes the picked group come back through
        // onActivityResult with code 14.
        ARouter.getInstance()
            .build("/mine/createGroup")
            .withInt("type",1)
            .navigation(context as Activity,requestCode)
    }

    private fun sendCard(requestCode: Int, data: Intent?) {
        data?.let {
            // All four string extras are required: if any is missing, the method returns without
            // showing a dialog. beautifulNumber and groupCount default to 0.
            val account = it.getStringExtra("account")?: return
            val groupId = it.getStringExtra("groupId")?: return
            val cover = it.getStringExtra("cover")?: return
            val groupName = it.getStringExtra("groupName")?: return
            val beautifulNumber = it.getIntExtra("beautifulNumber",0)
            val groupCount = it.getIntExtra("groupCount",0)
            val data = GroupCardAttachment()
            data.account = account
            data.id = groupId
            data.name = groupName
            data.avatar = cover
            data.groupCount = groupCount
            data.beautifulNumber = beautifulNumber
            context?.let { context->
                XPopup.Builder(context)
                    .hasBlurBg(false)
                    .dismissOnTouchOutside(true)
                    .isCoverSoftInput(true)
                    .hasShadowBg(false)
                    .asCustom(
                        SendGroupCardDialog(context,data, object : BaseCallBack {
                            override fun callBack(value: Any) {
                                data.content = value.toString()
                                spreadGroup(data)
                            }

                        })
                    )
                    .show()
            }
        }
    }


    override fun getIndex(): Int {
        return 14
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == getIndex()){
            sendCard(requestCode, data)
        }
    }

    fun spreadGroup(attach: GroupCardAttachment) {
        val account = container?.account ?: return
        NIMClient.spreadGroup(
            object :
                RequestCallback<Int>{
                override fun onFailed(error: Int, msg: String) {

                }

                override fun onSuccess(t: Int) {
                    // A count of zero, or a negative count other than -1, means no promotions
                    // remain. For example, 0 shows the toast, while 3 or -1 send the message.
                    if (t != -1 && t <= 0){
                        toast("推广次数已用完")
                    }else{
                        val messageMessage = MsgManager.getInstance().createMessage(
                            container!!.account,
                            sessionType,
                            MsgTypeEnum.groupCard
                        )
                        messageMessage.attachment = attach

                        // 群消息
                        if (messageMessage.isTeam) {
                            messageMessage.setTeamExtend(
                                container?.team, container?.memberSelf
                            )
                        }
                        messageMessage.sendMessage()
                    }
                }
            }
        )
    }
}
