/*
 * Binds group search results. Each row shows the avatar, the name with its styling, the member
 * count, an activity score, the group number and comma-separated labels. The join button's look
 * and enabled state depend on whether the user has already joined. Every visual property set in
 * one branch is also set in the other, so recycled rows do not keep stale styling.
 */
package com.cydario.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getShowGroupCount
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.label.LabelsView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class SearchTeamAdapter(data: MutableList<TeamModel>) : BaseQuickAdapter<TeamModel, BaseViewHolder>(R.layout.item_find_team_layout, data) {

    /**
     * The host handles taps on the join button through the child-click listener.
     */
    init {
        addChildClickViewIds(R.id.tvJoin)

    }

    override fun convert(holder: BaseViewHolder, item: TeamModel) {

        val ivAvatar = holder.getView<HeadImageView>(R.id.ivAvatar)
        ivAvatar?.loadAvatar(48.dip2px(), item.cover,item.id)
        val tvName = holder.getView<NameStyleTextView>(R.id.tvName)
        val tvJoin = holder.getView<TextView>(R.id.tvJoin)
        val tvAccount = holder.getView<TextView>(R.id.tvAccount)
        // A value of 1 means already joined, so the button is grey, has no background and is
        // disabled. Any other value restores the tappable join button.
        if (item.joinGroup==1) {
            tvJoin.text = "已加入"
            tvJoin.setTextColor(getKtxColor(CommonR.color.color_999999))
            tvJoin.background=null
            tvJoin.isEnabled=false
        }else {
            tvJoin.setTextColor(getKtxColor(CommonR.color.color_333333))
            tvJoin.setBackgroundResource(R.drawable.bg_add_grad_20)
            tvJoin.text = "加入"
            tvJoin.isEnabled=true
        }
        tvName.setText(item.name)
        val tvNumber = holder.getView<TextView>(R.id.tvNumber)
        // The member count is shown only when the helper returns a positive value, and otherwise
        // the view is hidden.
        val groupCount = getShowGroupCount(item.groupCount)
        if (groupCount > 0) {
            tvNumber.visible()
            tvNumber.text = "${groupCount.toString()}在聊"
        } else {
            tvNumber.gone()
        }
        // A null vote count shows 0, and a fractional one is truncated by toInt.
        holder.setText(R.id.tvInfo, "群活跃点：${item.voteNum?.toInt() ?: 0}")

        tvName.setTeamLiangStyle(SpanTeamVo.obtain(item.id,item.beautifulNumber,item.groupMaxCount,item.nicknameEmoji,item.nicknameColour))
        tvAccount.text =
                "ID:" + (item.groupNo)
        // The ID gets the special colour only when beautifulNumber is 1.
        if (item.beautifulNumber == 1)
            tvAccount.setTextColor(getKtxColor(CommonR.color.color_liang))
        else tvAccount.setTextColor(getKtxColor(CommonR.color.color_999999))

        // The icon is cleared for any other source so a recycled row does not keep it.
        if (item.source == 1)
            tvAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    CommonR.mipmap.liang_team_icon, 0)
        else tvAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        val mLabelsView = holder.getView<LabelsView>(R.id.mLabelsView)
        // A null label, or one that is empty after trimming, hides the label view. Otherwise each
        // comma-separated part becomes a label, and parts are not trimmed one by one, so "a, b"
        // gives "a" and " b".
        val filterNotEmpty =
                if (item.label != null)
                    item.label.trim()
                else null
        if (filterNotEmpty.isNullOrEmpty()) {
            mLabelsView.gone()
        } else {
            val labels = filterNotEmpty.trim()
                    .split(",").toMutableList()
            mLabelsView.visible()
            mLabelsView.isSelectable = false
            mLabelsView.setLabels(labels)
        }

    }
}
