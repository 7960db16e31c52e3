/*
 * A bottom sheet that confirms deleting the chat messages in list and shows how many there are.
 * Confirming with the checkbox ticked can also send a withdrawDoubleTeam message naming every
 * selected message, through the viewModel. That path is blocked for users who are not VIP when
 * isVipWithdraw() is true. Every tap on the delete view ends by dismissing the sheet, whichever
 * branch ran.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.isVipWithdraw
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.chat.MessageViewModel

class DeleteMsgDialog(context: Context,
                      val viewModel: MessageViewModel,
                      val list: ArrayList<ChatMessage>,
                      val callBack: () -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_delete_msg_layout

    override fun onCreate() {
        val mDelete = findViewById<TextView>(R.id.tvDelete)
        val mCount = findViewById<TextView>(R.id.tvDeleteCount)
        val mCheckBox = findViewById<CheckBox>(R.id.mCheckBox)

        // Only P2P sessions replace the checkbox label; other session types keep the text from the
        // layout.
        if (viewModel.container.sessionType == SessionTypeEnum.P2P){
            mCheckBox.text = "同时为对方删除"
        }

        // The tip is filled from the list size, so three selected messages put 3 into the format
        // placeholder.
        mCount.text = String.format(getString(R.string.delete_msg_count_tip), list.size)

        mDelete.setOnClickListener {
            if (mCheckBox.isChecked){
                // In the gated case neither sendMsg nor callBack runs, but dismiss below still
                // closes the sheet, so nothing is deleted.
                if (isVipWithdraw() && !isVip()){
                    context.showOpenVipDialog()
                }else {
                    sendMsg()
                    callBack()
                }
            }else{
                callBack()
            }

            dismiss()
        }

        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Builds one message for the current account and session type whose body is the comma-joined
     * uuids, such as "u1,u2" for two messages; an empty list gives an empty body.
     */
    private fun sendMsg(){
        val message = MsgManager.getInstance().createMessage(
            viewModel.container.account,
            viewModel.container.sessionType, MsgTypeEnum.withdrawDoubleTeam)
        message.message = list.joinToString(",") {
            it.uuid
        }
        viewModel.sendMessage(message)
    }
}
