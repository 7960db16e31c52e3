/*
 * Binds each TeamModel in the list to one row of a group list: avatar, styled name, member count,
 * introduction, account ID and comma-separated labels. The join button opens an XPopup dialog
 * built from the owning CircleFragment's context and view model, so that fragment must still be
 * attached when the button is tapped. Rows are recycled, so each condition below sets both of its
 * states (text, colour, background, enabled flag, drawables, label visibility). Without that, a
 * row could keep stale values from the item it showed before.
 */
package com.cydario.main.ui.fragment.find

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.TeamModel
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.label.LabelsView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.commonlib.R as CommonR
import com.cydario.main.ui.view.AddFirendVildDialog

class CircleAdapter(
    private val fragment: CircleFragment,
    layoutResId: Int,
    data: MutableList<TeamModel>
) : BaseQuickAdapter<TeamModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TeamModel) {
        val ivAvatar = holder.getView<HeadImageView>(R.id.ivAvatar)
        ivAvatar?.loadAvatar(dip2px(48), item.cover, item.id)
        val tvName = holder.getView<NameStyleTextView>(R.id.tvName)
        val tvJoin = holder.getView<TextView>(R.id.tvJoin)
        val mTvAccount: TextView = holder.getView(R.id.tvAccount)
        // The listener is set again on every bind so the dialog gets the id of the item this
        // recycled row shows now.
        tvJoin.setOnClickDelayedListener {
            XPopup.Builder(fragment.requireContext())
                .asCustom(AddFirendVildDialog(fragment.requireContext(), fragment.mViewModel, item.id))
                .show()
        }
        // Only joinGroup == 1 counts as joined and disables the button. Any other value, including
        // 0, shows the enabled join button.
        if (item.joinGroup == 1) {
            tvJoin.text = "已加入"
            tvJoin.setTextColor(getKtxColor(CommonR.color.color_999999))
            tvJoin.background = null
            tvJoin.isEnabled = false
        } else {
            tvJoin.setTextColor(getKtxColor(CommonR.color.color_333333))
            tvJoin.setBackgroundResource(R.drawable.bg_add_grad_20)
            tvJoin.text = "加入"
            tvJoin.isEnabled = true
        }
        tvName.setText(item.name)
        // The member count is shown with a fixed suffix, e.g. groupCount 35 gives "35在聊".
        holder.setText(R.id.tvNumber, "${item.groupCount}在聊")
        // A null or empty introduction falls back to a fixed placeholder. A blank one such as "  "
        // is shown as is.
        holder.setText(
            R.id.tvInfo,
            if (item.introduce.isNullOrEmpty()) "群主很懒，还没有群介绍哦～" else item.introduce.toString()
        )
        // Runs after setText; the styling comes from the group id, beautifulNumber, max member
        // count, emoji and colour fields.
        tvName.setTeamLiangStyle(SpanTeamVo.obtain(item.id, item.beautifulNumber, item.groupMaxCount, item.nicknameEmoji,item.nicknameColour))
        mTvAccount.text = "ID:${item.groupNo}"

        // beautifulNumber == 1 only decides the ID colour. source == 1 independently adds the
        // trailing icon below.
        if(item.beautifulNumber==1){
            mTvAccount.setTextColor(getKtxColor(CommonR.color.color_liang))
        }else{
            mTvAccount.setTextColor(getKtxColor(CommonR.color.color_999999))
        }
        if (item.source == 1) {
            mTvAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonR.mipmap.liang_team_icon, 0)
        } else
            mTvAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        val mLabelsView = holder.getView<LabelsView>(R.id.mLabelsView)
        // Blank labels such as "  " hide the view, just as null or empty ones do.
        if (item.label.isNullOrEmpty() || item.label?.trim()?.isEmpty() == true) {
            mLabelsView.gone()
        } else {
            // Pieces are not trimmed, so "a, b" yields "a" and " b". Empty pieces from "a,,b" are
            // kept.
            val labels = item.label?.split(",")?.toMutableList()
            mLabelsView.visible()
            mLabelsView.setIsClick(false)
            mLabelsView.setLabels(labels)
        }
    }
}
