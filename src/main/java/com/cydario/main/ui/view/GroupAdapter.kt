/*
 * List adapter for Group items. It binds only each row's head image, loaded with rounded corners
 * from the group's cover. Row layout and data list come from the constructor.
 */
package com.cydario.main.ui.view

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.Group
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.main.R
import com.cydario.main.utils.DensityUtils

class GroupAdapter : BaseQuickAdapter<Group, BaseViewHolder> {

    constructor(layoutId: Int, list: MutableList<Group>) : super(layoutId, list)

    public override fun convert(holder: BaseViewHolder, item: Group) {
        // The corner radius is the value DensityUtils.dp returns for 6F. No other view in the row
        // is set here.
        holder.getView<ImageView>(R.id.mHeadImageView).loadCorners(item.cover,
            DensityUtils.dp(6F))
    }
}
