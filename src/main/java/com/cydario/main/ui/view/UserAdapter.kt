/*
 * List adapter for User items. Each row gets only its head image, loaded from the user's portrait
 * with rounded corners. The constructor takes an ArrayList rather than any MutableList.
 */
package com.cydario.main.ui.view

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.main.R
import com.cydario.main.utils.DensityUtils

class UserAdapter : BaseQuickAdapter<User, BaseViewHolder> {
    constructor(layoutId: Int, list: ArrayList<User>)
            : super(layoutId, list)

    public override fun convert(holder: BaseViewHolder, item: User) {
        // The portrait is drawn with the corner radius from DensityUtils.dp(6F), the same value as
        // the group and contact adapters.
        holder.getView<ImageView>(R.id.mHeadImageView).loadCorners(
            item.portrait,
            DensityUtils.dp(6F)
        )
    }
}
