/*
 * Renders team members as rows with a self marker, a role badge, a styled name and an avatar, and
 * turns each row tap into one of three actions. With isSelectMember false, a tap opens the
 * member's profile. With isSelectMember and isSingle both set, a tap returns the tapped Member to
 * the hosting activity as its result and finishes that activity. Otherwise, a tap toggles the
 * row's checkbox and model.isSelect and reports the member to select. teamId is passed through to
 * the profile screen, and type only changes the single-select path.
 */
package com.cydario.main.adapter.team

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.constant.OnSelectMemberListener
import com.cydario.main.ui.activity.friend.ServiceInfoActivity

class MemberAdapter(
    val teamId: String?,
    data: MutableList<Member>,
    val type: SelectMemberType
) :
    BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_member_layout, data) {

    /**
     * This is called after each multi-select toggle with the member whose isSelect has just
     * changed. When it is null, toggles are not reported.
     */
    var select: OnSelectMemberListener? = null
    /**
     * isSelectMember and isSingle together decide what a tap does. Both are read inside convert
     * and again when a row is tapped.
     */
    var isSelectMember = false
    var isSingle = false
    var isHideName = false

    override fun convert(helper: BaseViewHolder, model: Member) {
        helper.getView<View>(R.id.tvMe)
            .setKtxVisible(model.userId == ConfigOptions.loginId)
        val tvName = helper.getView<NameStyleTextView>(R.id.tv_name)
        val iv_avatar = helper.getView<HeadImageView>(R.id.iv_avatar)
        val mCheckBox = helper.getView<CheckBox>(R.id.mCheckBox)
        val ivRole = helper.getView<ImageView>(R.id.iv_role)
        // Owner, super manager and manager each get their own badge. Any other role value hides
        // the badge.
        if (model.role == TeamRole.Owner.role) {
            ivRole.visible()
            ivRole.setImageResource(com.cydario.commonlib.R.drawable.nim_qunzhu)
        } else if (model.role == TeamRole.ManagerSuper.role) {
            ivRole.visible()
            ivRole.setImageResource(com.cydario.commonlib.R.drawable.nim_super_guanliyuan)
        } else if (model.role == TeamRole.Manager.role) {
            ivRole.visible()
            ivRole.setImageResource(com.cydario.commonlib.R.drawable.nim_guanliyuan)
        } else {
            ivRole.gone()
        }
        val spanVo = SpanVo.obtain(model)
        val nickName = spanVo.nickName
        // When isHideName is set, a non-blank nickname keeps only its first character, so "Alice"
        // becomes "A***". Null or blank nicknames are left unchanged.
        if (isHideName && !nickName.isNullOrBlank()) {
            spanVo.nickName = "${nickName.substring(0, 1)}***"
        }
        spanVo.role = 0 //不需要角色显示
        tvName.setLiangStyle(spanVo)
        iv_avatar.loadAvatar(
            model.userId,
            dip2px(40),
            model.pendantUrl,
            model.portrait
        )
        // The checkbox is shown only in multi-select mode. Its state comes from model.isSelect, so
        // a recycled row shows the stored choice.
        if (isSelectMember && !isSingle) {
            mCheckBox.visible()
            mCheckBox.isChecked = model.isSelect
        }
        helper.itemView.setOnClickListener {
            if (!isSelectMember) {
                // A member whose userId is "102" opens ServiceInfoActivity. Every other member
                // goes through startUserInfo with the fixed argument 5 and this adapter's teamId.
                if ("102" == model.userId) {
                    context.startActivity<ServiceInfoActivity>()
                } else {
                    startUserInfo(model.userId, 5, teamId)
                }
            } else {
                if (isSingle) {
                    // For TRAN_GROUP the choice must first be confirmed in a dialog. Cancelling
                    // leaves the screen open and returns nothing.
                    if (type == SelectMemberType.TRAN_GROUP) {
                        context.showMessageDialog(model.name + "将成为该群群主，确定后你将立即失去群主身份", getString(R.string.determine), true,
                            object : ICustomDialog {
                                override fun cancel() {

                                }

                                override fun confirm() {
                                    // Casting context requires the adapter to be hosted by an
                                    // AppCompatActivity. The caller receives RESULT_OK with the
                                    // Member under the "model" extra.
                                    val result = Intent()
                                    result.putExtra("model", model)
                                    (context as AppCompatActivity).setResult(AppCompatActivity.RESULT_OK, result)
                                    (context as AppCompatActivity).finish()
                                }

                            })
                    } else {
                        val result = Intent()
                        result.putExtra("model", model)
                        (context as AppCompatActivity).setResult(AppCompatActivity.RESULT_OK, result)
                        (context as AppCompatActivity).finish()
                    }
                } else {
                    // The checkbox is flipped first and model.isSelect then copies its new state.
                    // This keeps the model and the visible box in step before the listener runs.
                    mCheckBox.isChecked = !mCheckBox.isChecked
                    model.isSelect = mCheckBox.isChecked
                    select?.let { listener ->
                        listener.onSelectFriend(model)
                    }
                }
            }
        }
    }
}
