/*
 * List adapter for RecentContact rows. It binds only the head image, loaded from fromAvatar with
 * rounded corners. The caller supplies the row layout and list.
 */
package com.cydario.main.ui.view

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.main.R
import com.cydario.main.utils.DensityUtils

class RecentContactAdapter : BaseQuickAdapter<RecentContact, BaseViewHolder> {

    constructor(layoutId: Int, list: MutableList<RecentContact>) : super(layoutId, list)

    public override fun convert(holder: BaseViewHolder, item: RecentContact) {
        // The image comes from the sender's avatar field, with a radius taken from
        // DensityUtils.dp(6F).
        holder.getView<ImageView>(R.id.mHeadImageView).loadCorners(item.fromAvatar,
            DensityUtils.dp(6F))
    }
}
