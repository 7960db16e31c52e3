/*
 * Renders the team classifications as a single-select list and reports the chosen one back to
 * CreateTeamActivity. Each row is styled from the item's isSelect flag. Tapping a row clears the
 * flag on every item in the adapter's data and sets it on the tapped item. It then writes that
 * item's id into the activity's map under "groupClassify" and redraws the whole list.
 */
package com.cydario.main.ui.activity.team

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.R.color
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.load
import com.cydario.main.R
import com.cydario.main.model.TeamClsModel

class ClassifyAdapter(
    private val activity: CreateTeamActivity,
    layoutId: Int, list: MutableList<TeamClsModel>,
) : BaseQuickAdapter<TeamClsModel, BaseViewHolder>(layoutId, list) {
    override fun convert(helper: BaseViewHolder, item: TeamClsModel) {
        val tvName = helper.getView<TextView>(R.id.tvName)
        val ivIcon = helper.getView<HioImageView>(R.id.ivIcon)
        val layoutContent = helper.getView<LinearLayout>(R.id.layoutContent)

        tvName.text = item.classifyName
        if (item.isSelect) {
            layoutContent.setBackgroundResource(R.drawable.team_cls_bg_sel)
            tvName.setTextColor(Color.parseColor(item.colour))

            // The selected background's stroke is recoloured in code, so the cast expects
            // team_cls_bg_sel to inflate to a GradientDrawable. item.colour must be a string that
            // Color.parseColor accepts, or it throws IllegalArgumentException.
            val p = layoutContent.background as GradientDrawable
            p.setStroke(
                dp2px(activity, 1), Color.parseColor(item.colour)
            )
        } else {
            layoutContent.setBackgroundResource(R.drawable.team_cls_bg_nor)
            tvName.setTextColor(getKtxColor(color.color_333333))
        }
        ivIcon.load(
            item.imgUrl, width = dp2px(activity, 24),
            height = dp2px(activity, 24)
        )
        // Deselect all, select this one, then notifyDataSetChanged so that the previously selected
        // row is rebound with the plain style.
        helper.itemView.setOnClickListener {
            data.forEach {
                it.isSelect = false
            }
            item.isSelect = true
            activity.map["groupClassify"] =
                item.id.toString()
            notifyDataSetChanged()
        }
    }
}
