/*
 * Binds each InviteUser to a row with a checkbox, a name and an avatar. The rows hold the same
 * objects as the activity's list, so a row click writes isSelect into the data that applyNotice
 * reads.
 */
package com.cydario.main.ui.activity.notice

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.cydario.main.model.InviteUser

class LookTeamInviteDetailAdapter(
    private val activity: LookTeamInviteDetailActivity,
    layoutId: Int,
    data: MutableList<InviteUser>,
) : BaseQuickAdapter<InviteUser, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: InviteUser) {
        val mCheckBox = helper.getView<CheckBox>(R.id.mCheckBox)
        val ivAvatar = helper.getView<HeadImageView>(R.id.iv_avatar)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        // The checked state is set from the item on every bind because row views are recycled.
        mCheckBox.isChecked = item.isSelect
        helper.itemView.setOnClickListener {
            mCheckBox.isChecked = !mCheckBox.isChecked
            item.isSelect = mCheckBox.isChecked
            // Deselecting any row resets the activity's select-all state and label; selecting a
            // row leaves them as they are.
            if (!item.isSelect) {
                activity.isAll = false
                activity.vt.tvAll.text = "全选"
            }
        }
        tvName.text = item.nickName
        ivAvatar.setAvatarWithPendant(
            item.userPortrait,
            item.userId, item.pendantUrl
        )
    }

}
