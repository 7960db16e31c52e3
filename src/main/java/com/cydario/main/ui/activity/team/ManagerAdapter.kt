/*
 * Binds each Member row with its avatar, its mark as text and a delete icon that is visible only
 * while the activity's isEdit is true. Tapping the icon passes the row's member to a
 * ManagerClickListener, which asks for confirmation before removal.
 */
package com.cydario.main.ui.activity.team

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.velretia.socket.xmpp.db.model.Member

class ManagerAdapter(
    val activity: EditManagerActivity,
    layout: Int
) : BaseQuickAdapter<Member, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: Member) {
        holder.apply {
            getView<HeadImageView>(R.id.ivAvatar).loadHead(item.portrait, null)
            setText(R.id.tvOwner, item.mark)
            val ivDelete = getView<ImageView>(R.id.ivDelete)
            // Visibility is set only here, so after isEdit changes the rows must be rebound to
            // show or hide the icon.
            ivDelete.setKtxVisible(activity.isEdit)
            ivDelete.setOnClickListener(ManagerClickListener(this@ManagerAdapter, item))
        }
    }
}
