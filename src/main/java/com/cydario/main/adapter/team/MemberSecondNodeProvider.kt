/*
 * Draws one selectable member row, view type 1, under a header from MemberNodeProvider, using
 * ActiveMember's mark, portrait and isSelect. When type is 2, the row also shows the account ID
 * and, for a positive status, an unblock date or a permanent-ban note; any other type value hides
 * both. Tapping the row toggles isSelect, swaps only this row's checkmark and posts
 * UPDATE_CHEKEBOX_LIST. It does not refresh the adapter or change the header's isSelect.
 */
package com.cydario.main.adapter.team

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.model.ActiveMember
import com.cydario.main.ui.viewmodel.RouteNavigator

class MemberSecondNodeProvider(val teamId: String, val type: Int = 1) : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_team_second

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val model = item as ActiveMember
        helper.getView<NameStyleTextView>(R.id.tvName).setText(model.mark)
        val mCheckBox = helper.getView<ImageView>(R.id.mCheckBox)
        mCheckBox.visible()
        mCheckBox.setImageResource(if (model.isSelect) com.cydario.commonlib.R.mipmap.common_ico_select_press else com.cydario.commonlib.R.mipmap.common_ico_select_default)
        helper.getView<HeadImageView>(R.id.ivAvatar)
            .setAvatar(model.portrait, model.id, null)
        val tvId = helper.getView<TextView>(R.id.tvId)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        if (type == 2) {
            tvId.visible()
            tvId.text = "ID:${model.account}"
            // A status of 2 shows the permanent text. Any other positive status formats statusTime
            // as yyyy-MM-dd inside the brackets, and zero or a negative status hides the time.
            if (model.status > 0) {
                tvTime.visible()
                if (model.status == 2) {
                    tvTime.text = "(解封时间:永久封禁)"
                } else {
                    RouteNavigator.concatAndSetText("(解封时间:",DateUtils.dateString(model.statusTime,"yyyy-MM-dd"),")",tvTime)
                }
            } else {
                tvTime.gone()
            }
        } else {
            tvId.gone()
            tvTime.gone()
        }
        helper.itemView.setOnClickListener {
            // The icon is set directly instead of by rebinding. A later full refresh reads this
            // same model field, so the row shows the same state after it.
            model.isSelect = !model.isSelect
            mCheckBox.setImageResource(if (model.isSelect) com.cydario.commonlib.R.mipmap.common_ico_select_press else com.cydario.commonlib.R.mipmap.common_ico_select_default)
            LiveEventBus.get("UPDATE_CHEKEBOX_LIST", Any::class.java).post(Any())
        }
    }




}
