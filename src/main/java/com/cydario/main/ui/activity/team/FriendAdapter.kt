/*
 * Binds each User row to its display name and its avatar, which is loaded from the portrait value.
 */
package com.cydario.main.ui.activity.team

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R

import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.tri.loader.loadAvatar

/**
 * 群成员适配器
 *
 */
class FriendAdapter(layoutId: Int) :
    BaseQuickAdapter<User, BaseViewHolder>(layoutId) {
    /**
     * Rows are recycled, so the name and avatar are set on every bind to replace whatever the
     * previous user left in them.
     */
    override fun convert(helper: BaseViewHolder, item: User) {
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvOnline = helper.getView<TextView>(R.id.tv_online)
        val ivAvatar = helper.getView<HeadImageView>(R.id.iv_avatar)
        tvName?.text = item.showName
        ivAvatar?.loadAvatar(item.portrait)
    }
}
