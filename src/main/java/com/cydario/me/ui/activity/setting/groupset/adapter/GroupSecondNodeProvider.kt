/*
 * Renders one group row and handles taps on it, with the view model's pageIndex choosing the mode.
 * On page 1 a more icon is shown and a tap goes to selectChatDisturb. On page 2 a checkbox is
 * shown and a tap toggles the group's selection. The item's isSelect flag holds that choice, so a
 * recycled row shows the right check state when it is bound again.
 */
package com.cydario.me.ui.activity.setting.groupset.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.me.model.GroupSet
import com.cydario.me.ui.viewmodule.NotificationSetViewModel

/**
 *@desc: 消息提醒设置消息免打扰
 */
class GroupSecondNodeProvider(val mViewModel: NotificationSetViewModel) :
    BaseNodeProvider() {
    /**
     * Must equal the 1 that GroupAssistantAdapter.getItemType returns for every node that is not a
     * GroupNode.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_my_group_layout

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        val model = item as GroupSet
        val name = holder.getView<NameStyleTextView>(R.id.tvName)
        holder.setText(R.id.tvId, "ID:${model.groupNo}")
        val ivAvatar = holder.getView<HeadImageView>(R.id.ivAvatar)
        val mCheckBox = holder.getView<CheckBox>(R.id.mCheckBox)
        val ivMore = holder.getView<ImageView>(R.id.ivMore)
        // Pages 1 and 2 each show one control; any other pageIndex hides both.
        mCheckBox.setKtxVisible(mViewModel.pageIndex == 2)
        ivMore.setKtxVisible(mViewModel.pageIndex == 1)
        ivAvatar.loadHead(model.cover, model.id)
        mCheckBox.isChecked = model.isSelect
        name.setText(model.name.toString())
        name.setTeamLiangStyle(
            SpanTeamVo.obtain(
                model.id,
                model.beautifulNumber,
                model.groupMaxCount,
                model.nicknameEmoji,
                model.nicknameColour
            )
        )
        // The listener is replaced on each bind, so it always acts on the row's current model and
        // checkbox.
        holder.itemView.setOnClickListener { handleCheckClick(this, model, mCheckBox, it) }
    }

    companion object {
        @JvmStatic
        fun handleCheckClick(
            provider: GroupSecondNodeProvider,
            model: GroupSet,
            mCheckBox: CheckBox,
            it: View,
        ) {
            // pageIndex is read at tap time, so any value other than 1 takes the toggle branch,
            // even when the checkbox is hidden.
            if (provider.mViewModel.pageIndex == 1) {
                provider.mViewModel.selectChatDisturb(it.context, model)
            } else {
                // The checkbox is flipped first and the model copies it, so the view and isSelect
                // stay equal; the view model receives only this row's new state.
                mCheckBox.isChecked = !mCheckBox.isChecked
                model.isSelect = mCheckBox.isChecked
                provider.mViewModel.isSelect.value =model.isSelect
            }
        }
    }
}
