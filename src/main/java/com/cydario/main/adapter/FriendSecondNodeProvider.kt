/*
 * Renders the child rows (view type 1) of the same node tree. Each row is a FriendActiveVo shown
 * with a styled name, an ID line, an avatar and a checkbox image. The time line appears only when
 * indexTab is 1. Tapping a row flips its isSelect, redraws only that row's checkbox and posts the
 * same UPDATE_CHEKEBOX_LIST event that FriendNodeProvider uses; the parent group's isSelect is
 * left unchanged.
 */
package com.cydario.main.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.model.FriendActiveVo

class FriendSecondNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_team_second

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The node must be a FriendActiveVo; any other node registered under view type 1 throws
        // ClassCastException.
        with(item as FriendActiveVo) {
            val tvName = helper.getView<NameStyleTextView>(R.id.tvName)
            val tvId = helper.getView<TextView>(R.id.tvId)
            val tvTime = helper.getView<TextView>(R.id.tvTime)
            tvId.visible()
            tvId.text = "ID:${account}"
            if (indexTab == 1) {
                tvTime.visible()
                // The text is "·", then offlineTime formatted by DateUtils.convertTimeToFormat3,
                // then the online string; otherwise the view is hidden so recycled rows don't keep
                // an old time.
                tvTime.text = "·${DateUtils.convertTimeToFormat3(offlineTime)}${getString(R.string.online)}"
            } else {
                tvTime.gone()
            }
            // A temporary User holding only mark as its nickName is built so that setLiangStyle
            // gets a SpanVo from a Friend; a null mark becomes an empty name.
            val uvo: Friend = User().apply {
                nickName = mark.orEmpty()
            }
            tvName.setLiangStyle(SpanVo.obtain(uvo))

            val mCheckBox = helper.getView<ImageView>(R.id.mCheckBox)
            mCheckBox.visible()
            // The checkbox image is set from isSelect on every bind, so a recycled row shows this
            // item's state.
            mCheckBox.setImageResource(if (isSelect) CommonR.mipmap.common_ico_select_press else CommonR.mipmap.common_ico_select_default)

            val ivAvatar = helper.getView<HeadImageView>(R.id.ivAvatar)
            // The avatar is loaded at 48dp converted to pixels, together with the item's pendant
            // and portrait.
            ivAvatar.loadAvatar(targetId, com.cydario.commonlib.helper.dip2px(48), pendantUrl, portrait)

            // The listener holds this item and its checkbox from bind time and is replaced the
            // next time the holder is bound.
            helper.itemView.setOnClickListener {
                mCheckBox.setImageResource(if (isSelect) CommonR.mipmap.common_ico_select_press else CommonR.mipmap.common_ico_select_default)
                // The flag is flipped before the image is redrawn, so the icon shows the new
                // state.
                isSelect = !isSelect
                mCheckBox.setImageResource(if (isSelect) CommonR.mipmap.common_ico_select_press else CommonR.mipmap.common_ico_select_default)
                LiveEventBus.get("UPDATE_CHEKEBOX_LIST", Any::class.java).post(Any())
            }
        }
    }
}
