/*
 * Binds each `Group` to a row with its ID, avatar, name style and a checkbox mirroring `isSelect`.
 * Tapping a row flips both the checkbox and the item's flag. Deselecting a row also resets the
 * owning activity's select-all state, so the selection shared with the activity stays in step.
 */
package com.cydario.main.ui.activity.assistant

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.Group
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class ManagerAllGroupAdapter(private val activity: ManagerAllGroupActivity, layoutResId: Int) :
    BaseQuickAdapter<Group, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Group) {
        val tvName = holder.getView<NameStyleTextView>(R.id.tvName)
        holder.setText(R.id.tvId, "ID:${item.groupNo}")
        val ivAvatar = holder.getView<HeadImageView>(R.id.ivAvatar)
        val mCheckBox = holder.getView<CheckBox>(R.id.mCheckBox)

        ivAvatar.loadHead(
            item.cover, item.id
        )

        // Rows are recycled, so the checkbox is always reset from the item's flag.
        mCheckBox.isChecked = item.isSelect

        tvName.setText(item.name.toString())

        tvName.setTeamLiangStyle(
            SpanTeamVo.obtain(item.id, item.beautifulNumber, item.groupMaxCount, item.nicknameEmoji, item.nicknameColour)
        )

        // Selecting every row by hand never turns select-all on; only deselecting changes the
        // label and `isSelectAll`.
        holder.itemView.setOnClickListener {
            mCheckBox.isChecked = !mCheckBox.isChecked
            item.isSelect = !item.isSelect
            if (!item.isSelect) {
                activity.mViewModel.selectText.value =
                    activity.getString(com.cydario.commonlib.R.string.select_all)
                activity.mViewModel.isSelectAll = false
            }
        }
    }
}
