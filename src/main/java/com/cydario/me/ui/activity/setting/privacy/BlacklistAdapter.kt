/*
 * Binds each blacklisted User to a row of the given layout, showing only its display name in the
 * tvName view.
 */
package com.cydario.me.ui.activity.setting.privacy

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.cydario.me.R

class BlacklistAdapter(layoutResId: Int) : BaseQuickAdapter<User, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: User) {
        holder.setText(R.id.tvName, item.showName)
    }
}
