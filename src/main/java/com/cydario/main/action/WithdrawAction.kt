/*
 * Adds an input-panel action that, after the user confirms a dialog, sends a withdrawDouble
 * message whose text is the sender's role and also posts that message on the
 * CHAT_WITHDRAW_DOUBLE_EVENT bus. In team sessions the current user's member record must have role
 * 1 or 2, or a toast refuses; other sessions send role 1.
 */
package com.cydario.main.action

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import socket.db.dao.MemberDao
import socket.db.model.ChatMessage
import socket.xmpp.MessageBuilder

class WithdrawAction :
    BaseAction(R.mipmap.chat_ico_add_withdraw, R.string.input_panel_withdraw) {


    /**
     * 撤回
     */
    private fun withdraw(role: Int) {
        val message = MessageBuilder.with()
            .createMessage(account, sessionType, MsgTypeEnum.withdrawDouble)
        (message as ChatMessage).message = role.toString()
        // If viewModel is null nothing is sent, yet the event below is still posted.
        container.viewModel?.sendMessage(message)
        LiveEventBus.get<Any>("CHAT_WITHDRAW_DOUBLE_EVENT").post(message)
    }

    override fun onClick() {
        activity.showMessageDialog(
            getString(R.string.withd_tip),
            getString(R.string.ok),
            true,
            object : ICustomDialog {
                override fun confirm() {
                    if (sessionType == SessionTypeEnum.Team) {
                        val member = MemberDao.getInstance().findMemberByUserId(account, userId)
                        when {
                            // A missing member record, or any role other than 1 or 2, blocks the
                            // withdraw.
                            member == null || (member.role != 1 && member.role != 2) -> {
                                activity.toast("您没有操作权限哦~")
                            }
                            else -> {
                                withdraw(member.role)
                            }
                        }
                    } else {
                        // Non-team sessions skip the member lookup and always pass role 1.
                        withdraw(1)
                    }
                }

                override fun cancel() {}

            })
    }
}
