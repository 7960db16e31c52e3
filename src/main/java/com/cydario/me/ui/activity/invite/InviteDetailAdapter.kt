/*
 * Binds invited users' rows: the avatar from portrait and userId, the nickname, the account ID and
 * the signed single value, with tvExp set visible on every bind.
 */
package com.cydario.me.ui.activity.invite

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.me.R
import com.cydario.me.model.InviteDetailedVo
import com.cydario.commonlib.helper.NumberFormatUtils

class InviteDetailAdapter(layoutResId: Int, data: MutableList<InviteDetailedVo>?) :
    BaseQuickAdapter<InviteDetailedVo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: InviteDetailedVo) {
        val avatar = holder.getView<HeadImageView>(R.id.ivAvatar)
        avatar.loadHead(item.portrait, item.userId)
        holder.getView<TextView>(R.id.tvUserName).text = item.nickName
        // A null account shows only the "ID:" prefix.
        holder.getView<TextView>(R.id.tvId).text = "ID:${item.account ?: ""}"
        val tvE = holder.getView<TextView>(R.id.tvExp)
        tvE.visible()
        // Unlike in the points list, zero counts as a gain here and is shown with "+".
        if (item.single >= 0) {
            tvE.text = "+" + "${NumberFormatUtils.format(item.single)}"
        } else {
            tvE.text = "${NumberFormatUtils.format(item.single)}"
        }
    }
}
