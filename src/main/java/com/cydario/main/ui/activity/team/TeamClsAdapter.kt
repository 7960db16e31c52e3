/*
 * Binds group classification items in a list. Each row shows its name and icon, and a selected row
 * uses the item's colour for its text and a 1dp stroke. Clicking a row clears isSelect on every
 * item and marks the clicked one. It then writes that item's id under groupClassify in the edit
 * view model's map, calls setUpGroup and rebinds the whole list.
 */
package com.cydario.main.ui.activity.team

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.load
import com.cydario.main.R
import com.cydario.main.model.TeamClsModel
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel

class TeamClsAdapter(private val editTeamInfoActivity: EditTeamInfoActivity, layoutResId: Int, data: MutableList<TeamClsModel>?) :
    BaseQuickAdapter<TeamClsModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(
        holder: BaseViewHolder,
        item: TeamClsModel
    ) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivIcon = holder.getView<HioImageView>(R.id.ivIcon)
        val layoutContent: View = holder.getView<LinearLayout>(R.id.layoutContent)
        tvName.text = item.classifyName
        if (item.isSelect) {
            layoutContent.setBackgroundResource(R.drawable.team_cls_bg_sel)
            // colour must be in a form Color.parseColor accepts, such as #RRGGBB; otherwise it
            // throws IllegalArgumentException.
            tvName.setTextColor(Color.parseColor(item.colour))
            // The selected background must be a GradientDrawable for this cast; the stroke is set
            // on that drawable.
            val gradientDrawable = layoutContent.getBackground() as GradientDrawable
            gradientDrawable.setStroke(editTeamInfoActivity.dp2px(1), Color.parseColor(item.colour))
        } else {
            layoutContent.setBackgroundResource(R.drawable.team_cls_bg_nor)
            tvName.setTextColor(getKtxColor(CommonR.color.color_333333))
        }
        ivIcon.load(item.imgUrl, width = editTeamInfoActivity.dp2px(24), height = editTeamInfoActivity.dp2px(24))
        // The listener is set again on each bind, so it captures the item currently shown in this
        // row.
        holder.itemView.setOnClickListener { view -> onItemClick(this, item, editTeamInfoActivity, view) }
    }

    companion object {
        fun onItemClick(adapter: TeamClsAdapter, item: TeamClsModel, editTeamInfoActivity: EditTeamInfoActivity, view: View) {
            val list = adapter.data
            if (list != null) {
                for (data in list) {
                    data.isSelect = false
                }
            }
            item.isSelect = true
            (editTeamInfoActivity.mViewModel!! as EditTeamViewModel).map!!["groupClassify"] = item.id.toString() + ""
            editTeamInfoActivity.mViewModel!!.setUpGroup()
            // The whole list is refreshed because the previously selected row is not tracked and
            // must be redrawn as unselected.
            adapter.notifyDataSetChanged()
        }
    }
}
