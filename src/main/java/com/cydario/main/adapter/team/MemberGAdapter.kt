/*
 * Shows members as compact cells with a name and a 40dp avatar. Entries with userId "0" or "-1"
 * display the invite or delete drawables instead of a portrait.
 */
package com.cydario.main.adapter.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R

class MemberGAdapter : BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_member_g_layout) {
    var isHideName = false

    override fun convert(holder: BaseViewHolder, item: Member) {
        // The label comes from mark. With isHideName set, it keeps only its first character, so
        // "Bob" becomes "B***", but the "0" and "-1" entries are never masked.
        var name: String? = item.mark
        if (isHideName && !name.isNullOrBlank() && item.userId != "0" && item.userId != "-1") {
            name = "${name.substring(0, 1)}***"
        }
        holder.setText(R.id.tvName, name)
        val view = holder.getView<HeadImageView>(R.id.ivAvatar)
        if (item.userId == "0") {
            view.loadAvatar(
                dip2px(40), R.mipmap.group_ico_invite, null
            )
        } else if (item.userId == "-1") {
            view.loadAvatar(
                dip2px(40), R.mipmap.group_ico_del, null
            )
        } else {
            view.setAvatar(
                dip2px(40), item.portrait, null
            )
        }

    }
}
