/*
 * Binds one team row under a group header, showing its name, an official badge for listed group
 * numbers and its avatar. Behaviour depends on the shared GroupListViewModel's type: when it is 1
 * the row becomes a multi-select checkbox feeding selectData and changeSelectData; otherwise
 * tapping opens the team's message screen.
 */
package com.cydario.main.adapter.team

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.cydario.main.ui.activity.team.TeamMessageActivity
import com.cydario.main.ui.viewmodel.team.GroupListViewModel
import socket.db.model.TeamModel

class GroupSecondNodeProvider(val mViewModel: GroupListViewModel) : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_team_second

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        val model: TeamModel = item as TeamModel

        val name = holder.getView<TextView>(R.id.tvName)
        name.text = model.name
        if (AppConfig.OFFICIAL_TEAMS.contains(model.groupNo)) {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.official, 0)
        } else {
            // Clearing the drawable here stops recycled holders from keeping a badge from an
            // earlier row.
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        holder.getView<HeadImageView>(R.id.ivAvatar).loadAvatar(model.cover)
        holder.itemView.setOnClickListener {
            if (mViewModel.type != 1)
                TeamMessageActivity.start(context, model.id, model.name)
        }
        if (mViewModel.type == 1) {
            val checkBox: CheckBox = holder.getView(R.id.mCheckBox)
            checkBox.visible()
            checkBox.isChecked = model.isSelect
            // isSelect mirrors the checkbox, and selectData holds each item at most once; the
            // posted value is the selection count, so checking two rows and then unchecking one
            // posts 1, 2, then 1.
            checkBox?.setOnClickListener {
                model.isSelect = checkBox.isChecked
                if (model.isSelect) {
                    if (!mViewModel.selectData.contains(item)) {
                        mViewModel.selectData.add(item)
                    }
                } else {
                    if (!item.isSelect && mViewModel.selectData.contains(item)) {
                        mViewModel.selectData.remove(item)
                    }
                }
                mViewModel.changeSelectData.value = mViewModel.selectData.size
            }
        }
    }

}
