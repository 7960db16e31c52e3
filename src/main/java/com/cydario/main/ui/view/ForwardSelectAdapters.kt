package com.cydario.main.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R

/*
 * The targets a forward goes to, as a row of avatars in ForwardCustomDialog: chosen chats, friends
 * or groups.
 */

class ForwardRecentAdapter(layoutResId: Int, data: MutableList<RecentContact>) :
    BaseQuickAdapter<RecentContact, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        holder.getView<HeadImageView>(R.id.mHeadImageView)
            .loadAvatar(item.contactId, dip2px(40), item.pendantUrl, item.fromAvatar)
    }
}

class ForwardUserAdapter(layoutResId: Int, data: MutableList<User>) :
    BaseQuickAdapter<User, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: User) {
        holder.getView<HeadImageView>(R.id.mHeadImageView)
            .loadAvatar(item.id, dip2px(40), item.pendantUrl, item.portrait)
    }
}

class ForwardGroupAdapter(layoutResId: Int, data: MutableList<Group>) :
    BaseQuickAdapter<Group, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Group) {
        holder.getView<HeadImageView>(R.id.mHeadImageView).loadAvatar(dip2px(40), item.cover, null)
    }
}
