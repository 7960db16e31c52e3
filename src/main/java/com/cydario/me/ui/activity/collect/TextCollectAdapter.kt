/*
 * Shows a collected item's string entries as rounded-corner image cells, passing each string
 * straight to the image loader as its source. Taps on any cell go to the fragment for the whole
 * item.
 */
package com.cydario.me.ui.activity.collect

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.model.CollectModel

class TextCollectAdapter(private val fragment: CollectFragment, private val model: CollectModel, layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, at: String) {
        // As in the image adapter, the layout root must be a HioImageView, or this cast fails when
        // a row is bound.
        val imageView = holder.itemView as HioImageView
        // The corner radius is 6 dp converted to pixels, so the rounding scales with screen
        // density.
        imageView.loadCorners(at, 6.dip2px())
        holder.itemView.setOnClickListener(CollectItemClickListener(fragment, model, 1))
        holder.itemView.setOnLongClickListener(CollectItemLongClickListener(fragment, model, 1))
    }

    // Targets of the shared click listeners, chosen by the adapter index passed to them.
    companion object {
        fun dispatchLongClick(fragment: CollectFragment, model: CollectModel, v: View): Boolean {
            fragment.onClickLongItem(model)
            return true
        }

        fun dispatchClick(fragment: CollectFragment, model: CollectModel, v: View) {
            fragment.onClickItem(model)
        }
    }
}
