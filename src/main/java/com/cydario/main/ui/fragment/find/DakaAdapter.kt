/*
 * Shows each Char item as one row of text.
 */
package com.cydario.main.ui.fragment.find

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DakaAdapter(layoutResId: Int) : BaseQuickAdapter<Char, BaseViewHolder>(layoutResId) {
    /**
     * The cast throws unless the given layout's root view is a TextView.
     */
    override fun convert(holder: BaseViewHolder, item: Char) {
        (holder.itemView as TextView).text = item.toString()
    }
}
