/*
 * Binds each Member to a row with an avatar and pendant, the member's name and a delete icon. The
 * delete icon's visibility follows isEdit at the moment the row is bound.
 */
package com.cydario.main.adapter.team

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R

class ManagerAdapter : BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_manager_layout) {


    init {
        // Registering ivDelete sends taps on the delete icon to the adapter's child-click listener
        // rather than the row click.
        addChildClickViewIds(R.id.ivDelete)
    }

    /**
     * Only convert reads this, so a change appears after the rows are rebound, for example through
     * notifyDataSetChanged.
     */
    var isEdit: Boolean = false

    override fun convert(holder: BaseViewHolder, item: Member) {
        holder.getView<HeadImageView>(R.id.ivAvatar)
            .setAvatar(item.portrait, item.userId, item.pendantUrl)
        holder.setText(R.id.tvOwner, item.name)
        holder.getView<ImageView>(R.id.ivDelete)
            .setKtxVisible(isEdit)
    }
}
