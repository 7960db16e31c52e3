/*
 * Binds each Find-page entry (ItemVo) into a row, applies the skin style and sets a count badge.
 * The row whose icon is find_anquan is handed to FindFragment as the anchor for guide step 3. The
 * badge for index 4 always shows the prize-draw label, while other rows show a number only when it
 * is positive.
 */
package com.cydario.main.ui.fragment

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.ItemVo
import com.cydario.baselib.help.dip2px
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.main.R
import com.cydario.main.ui.skin.SkinStyle

class FindAdapter(
    private val fragment: FindFragment,
    layoutResId: Int,
    list: MutableList<ItemVo>
) : BaseQuickAdapter<ItemVo, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: ItemVo) {
        SkinStyle.setFindItem(fragment.requireContext(), holder, item)
        val icon = item.icon
        // Each bind of this row overwrites guideItemView, so the fragment keeps the most recently
        // bound view.
        if (icon == R.mipmap.find_anquan) {
            fragment.guideItemView = holder.itemView
            if (fragment.isGuide) {
                fragment.showNewGuide(3, holder.itemView, R.layout.view_guide_simple5, 0)
            }
        }

        val tvCount: TextView = holder.getView(R.id.tvCount)
        // For example, num = 3 shows "3", while num = 0 or null hides the badge. Index 4 is shown
        // whatever its num is.
        val isShow = when (item.index) {
            4 -> {
                true
            }
            else -> {
                item.num?.let { it > 0 } ?: false
            }
        }

        tvCount.setKtxVisible(isShow)
        // Padding and text are set on both branches because holders are recycled, and a row would
        // otherwise keep the label layout of index 4.
        if (item.index == 4) {
            tvCount.setPadding(dip2px(4), 0, dip2px(4), 0)
            tvCount.text = fragment.getString(R.string.find_potin_prize_draw)
        } else {
            tvCount.setPadding(0, 0, 0, 0)
            tvCount.text = "${item.num ?: 0}"
        }
    }

}
