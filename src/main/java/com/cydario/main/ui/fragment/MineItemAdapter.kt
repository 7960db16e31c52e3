/*
 * Binds each (icon resource, label) row of the profile menu. It then applies the current skin to
 * the row through the owning fragment's context, so the fragment must still be attached.
 */
package com.cydario.main.ui.fragment

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.main.R
import com.cydario.main.ui.skin.SkinStyle

class MineItemAdapter(private val fragment: MineFragment, layoutResId: Int, data: MutableList<Pair<Int, String>>?) : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        holder.setText(R.id.tvItem, item.second)
        holder.getView<ImageView>(R.id.ivIcon)
                .setImageResource(item.first)
        SkinStyle.setMineItem(fragment.requireContext(), holder)
    }
}
