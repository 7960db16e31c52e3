/*
 * Binds each selected user as a row in the create-group member list. The name view shows showName,
 * and the avatar loads the user's portrait together with their id and pendantUrl.
 * CreateTeamActivity fills the adapter through setNewInstance with its listData.
 */
package com.cydario.main.ui.activity.team

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class CreateTeamMemberAdapter(layoutId: Int) :
    BaseQuickAdapter<User, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: User) {
        val tv_name = helper.getView<NameStyleTextView>(R.id.tv_name)
        val tv_online = helper.getView<TextView>(R.id.tv_online)
        val iv_avatar = helper.getView<HeadImageView>(R.id.iv_avatar)

        tv_name?.setText(item.showName)
        iv_avatar?.loadPortrait(
            item.portrait, item.id, item.pendantUrl
        )
    }
}
