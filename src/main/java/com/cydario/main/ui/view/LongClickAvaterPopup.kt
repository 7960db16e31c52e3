/*
 * Shows a bottom sheet of actions for a long-pressed chat avatar, built from the event model and
 * the chat state held by MessageViewModel. onCreate chooses which rows are visible from team
 * roles, the square flag and the member id, then wires each row. Rows that change membership or
 * delete messages first show a confirmation dialog, and only the confirm callback calls the
 * view-model methods at the end of the class. The popup dismisses itself right after a row acts,
 * whether or not the dialog is later confirmed.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.model.AvatarLongEvent
import com.velretia.socket.xmpp.ConfigOptions
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R
import com.cydario.main.ui.activity.watch.WatchForwardActivity
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import java.io.Serializable

class LongClickAvaterPopup(
    context: Context,
    val mViewModel: MessageViewModel,
    val model: AvatarLongEvent
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_long_click_avater_layout
    /**
     * Placeholder until onCreate replaces it with the model name in double quotes, which is then
     * spliced into every confirmation message.
     */
    private var nickName: String = "Ta"
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        nickName = "\"${model.name}\""
        val roleLayout = findViewById<LinearLayout>(R.id.roleLayout)
        val tvItem1 = findViewById<TextView>(R.id.tvItem1)
        val tvItem2 = findViewById<TextView>(R.id.tvItem2)
        val tvTipExp = findViewById<TextView>(R.id.tvTipExp)
        val tvItem3 = findViewById<TextView>(R.id.tvItem3)

        val tvRemove = findViewById<TextView>(R.id.tvRemove)

        val tvBlack = findViewById<TextView>(R.id.tvBlack)
        val tvRemoveAndBack = findViewById<TextView>(R.id.tvRemoveAndBack)
       // Role rows are only considered in team chats, and only for a team manager; roleLayout is
       // shown when the container team's role is 1, when the pressed member's role is 2 and the
       // team's role is 4, or when the member's role is 3.
       if (mViewModel.isTeam()) {
            val team = mViewModel.container.team
            if (team != null && team.isManager()) {
                val role = model.role
                val team1 = mViewModel.container.team
                if ((team1 != null &&
                            team1.role == 1)
                ) {
                    roleLayout.visible()
                } else if (team != null && team1 != null && role != null && role == 2 && team1.role == 4) {
                    roleLayout.visible()
                } else if (role != null && role == 3) {
                    roleLayout.visible()
                }
            }
            // For the member id "104" the blacklist, remove, remove-and-withdraw and tip rows are
            // all hidden; every other member gets the tip row.
            if ("104" == model.userId) {
                tvBlack.gone()
                tvRemove.gone()
                tvRemoveAndBack.gone()
                tvTipExp.gone()
            } else {
                tvTipExp.visible()
            }
            // In a square where the container role is 2, roleLayout is forced visible and plain
            // removal is hidden, so tvRemoveAndBack (relabelled through RouteNavigator.bindString
            // with nickName) is the only removal path and it blacklists, because applyTeamMember
            // gets isSquare as true.
            if (mViewModel.container.isSquare && mViewModel.container.role == 2
            ) {
                roleLayout.visible()
                tvRemove.gone()
                RouteNavigator.bindString("加入黑名单并撤回", nickName, "的所有消息", tvRemoveAndBack)
            }

        }
        tvItem1.setOnClickListener {
            // For member "104", @-mentioning needs a team whose housekeepOpen is 1; otherwise a
            // toast is shown and the listener returns before dismiss, so the popup stays open.
            if ("104" == model.userId) {
                val team = mViewModel.container.team
                if (team != null) {
                    if (team.housekeepOpen != 1) {
                        context.toast("群管家已被关闭")
                        return@setOnClickListener
                    }
                } else {
                    context.toast("群管家已被关闭")
                    return@setOnClickListener
                }
            }
            aitMember()
            dismiss()
        }
        tvItem2.setOnClickListener {
            val intent = Intent(context, WatchForwardActivity::class.java)
            // each extra goes through the putExtra overload that fits its value's type
            arrayOf<Pair<String, Any?>>(
                "title" to getTitles(),
                "account" to mViewModel.container.account,
                "userId" to model.userId
            ).forEach { (key, value) ->
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                }
            }
            context.startActivity(intent)
            dismiss()
        }

        tvTipExp.setOnClickListener {
            // The displayed name passes through toProtect with the container's isProtect flag
            // before it is sent.
            ARouter.getInstance().build("/mine/SelectCouponBlessingBag")
                .withInt("selectType", 2)
                .withString("beUserId", model.userId)
                .withString("beName",
                    model.name.toProtect(
                        mViewModel.container.isProtect
                    )
                )
                .withString("groupId", model.chatId)
                .navigation()
            dismiss()
        }
        tvItem3.setOnClickListener {
            // dismiss runs as soon as the dialog is shown; withdraw only runs if the dialog is
            // confirmed.
            showTipDialog("您确定撤回$nickName" + "所有的消息？"){
                withdraw()
            }
            dismiss()
        }
        tvRemove.setOnClickListener {
            showTipDialog("您确定将$nickName" + "移除本群？"){
                removeTeam()
            }
            dismiss()
        }
        tvBlack.setOnClickListener {
            applyTeamMember(true)
            dismiss()
        }

        tvRemoveAndBack.setOnClickListener {
            // isSquare picks the action: in a square this blacklists, elsewhere it removes the
            // member from the group.
            applyTeamMember(mViewModel.container.isSquare)
            dismiss()
        }
    }

    /**
     * 获取顶部title
     */
    private fun getTitles(): String {
        var name = model.name
        val team = mViewModel.container.team
        val container = mViewModel.container
        if ((team != null && team.isManager()) || container.team?.protect != 1) {
            if (name.length > 4) {
                name = name.substring(0, 4) + "..."
            }
        } else {
            if (name == null || name.isEmpty()) {
            } else {
                val substring = name.substring(0, 1)
                name = substring + "***"
            }
        }
        return "$name" + "的所有消息"
    }

    /**
     * The message and the action both follow isBlack: true blacklists, false removes. Messages are
     * withdrawn after removal, or after blacklisting only inside a square, so tvBlack outside a
     * square blacklists without withdrawing.
     */
    private fun applyTeamMember(isBlack: Boolean) {
        showTipDialog("您确定将$nickName" + if (isBlack) "加入黑名单并撤回Ta的所有消息？" else "移除本群并撤回Ta的所有消息？"){
            if (isBlack) addBlackList() else removeTeam()
            if (mViewModel.container.isSquare || !isBlack) {
                withdraw()
            }
        }
    }

    /**
     * Sends the member's id and name as the request map for the group blacklist.
     */
    internal fun addBlackList() {
        mViewModel.blacklistGroupMember(
            hashMapOf(
                "groupUserId" to model.userId,
                "groupUserName" to model.name,
            )
        )
    }

    /**
     * Cancelling does nothing; function runs only from confirm.
     */
    private fun showTipDialog(content: String,function: () -> Unit) {
        context.showMessageBottomDialog(content, getString(R.string.determine),
            object : ICustomDialog {
                override fun cancel() {

                }

                override fun confirm() {
                    function()
                }
            },
            true
        )
    }

    internal fun removeTeam() {
        // The group is identified by the container account as a string, and the acting user by
        // ConfigOptions.loginId.
        mViewModel.removeTeam(
            hashMapOf(
                "groupId" to (mViewModel.container.account.toString()),
                "groupUserId" to model.userId,
                "id" to ConfigOptions.loginId,
            )
        )
    }

    internal fun withdraw() {
        mViewModel.withdraw(model.name,model.userId)
    }

    /**
     * 插入AT
     */
    private fun aitMember() {
        mViewModel.insertAitLong(model)
    }
}
