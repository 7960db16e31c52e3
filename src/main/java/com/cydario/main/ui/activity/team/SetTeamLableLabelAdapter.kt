/*
 * Draws each label string as one grid cell. An empty string marks the add-label cell: it shows
 * tvAddLabel and hides the label frame, while any other string shows the frame with its text.
 * Clicks on ivDelete and tvAddLabel go to the child-click listener set on this adapter.
 */
package com.cydario.main.ui.activity.team

import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible

class SetTeamLableLabelAdapter(layoutId: Int, list: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, list){

    init {
        addChildClickViewIds(R.id.ivDelete)
        addChildClickViewIds(R.id.tvAddLabel)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvLabel = holder.getView<TextView>(R.id.tvLable)
        tvLabel.text = item
        val tvAddView = holder.getView<TextView>(R.id.tvAddLabel)
        val lableLayout = holder.getView<FrameLayout>(R.id.lableLayout)
        if (item.isEmpty()) {
            tvAddView.visible()
            lableLayout.gone()
        }else {
            lableLayout.visible()
            tvAddView.gone()
        }
    }
}
