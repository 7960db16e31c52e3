/*
 * Bottom sheet asking the user to confirm a message withdrawal, with its title, body text and
 * confirm action chosen by the view model's chat type. Team chats show either group-wide or
 * own-message wording and pass the target name and id to withdraw. One-to-one chats show two-way
 * wording and call withdraw with no arguments. Confirm and cancel both dismiss the sheet.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.chat.MessageViewModel

class WithdrawDialog(
    context: Context,
    val viewModel: MessageViewModel,
    val targetName: String? = null,
    val targetId: String? = null
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_withdraw_layout
    }

    override fun onCreate() {
        val tvOk = findViewById<TextView>(R.id.tvOk)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        if (viewModel.isTeam()) {
            // The group-wide wording needs both manager rights and an empty target id, so a
            // manager who passes a target id sees the own-content wording.
            if (viewModel.container.isTeamManager && targetId.isEmptyBase()) {
                tvContent.text = "一键撤回群全部聊天内容，撤回数据多次覆盖删除，不可恢复。"
                tvTitle.text = "全部撤回消息"
            } else {
                tvContent.text = "一键撤回自己全部聊天内容，撤回数据多次覆盖删除，不可恢复。"
                tvTitle.text = "全部撤回消息"
            }
            tvOk.setOnClickListener {
                viewModel.withdraw(targetName, targetId)
                dismiss()
            }
        } else {
            tvContent.text = "聊天记录一键双向撤回，同时删除你和对方设备上的所有聊天记录，撤回数据多次覆盖删除，不可恢复。"
            tvTitle.text = "双向撤回消息"
            tvOk.setOnClickListener {
                viewModel.withdraw()
                dismiss()
            }
        }
    }
}
