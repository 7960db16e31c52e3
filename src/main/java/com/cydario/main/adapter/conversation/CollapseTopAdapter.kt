/*
 * Renders a single fold/unfold row for pinned conversations; the adapter is seeded with one
 * placeholder string, so position 0 is its only item. updateTopExpand stores the expand state and
 * count, and convert reads them to set the CheckBox state and text and to forward taps to
 * callback.
 */
package com.cydario.main.adapter.conversation

import android.view.ViewGroup
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.help.dip2px
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.main.R

class CollapseTopAdapter(
    var callback: (() -> Unit)? = null
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_conversation_footer_layout, mutableListOf("")) {
    private var isTopExpand: Boolean = false
    private var num = 0
    fun updateTopExpand(isTopExpand: Boolean, num: Int) {
        // Rebinding only when something changed avoids redundant redraws; calling (true, 3) twice
        // notifies only once.
        val changed = isTopExpand != this.isTopExpand || num != this.num
        this.isTopExpand = isTopExpand
        this.num = num
        if (changed) {
            notifyItemChanged(0)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val foldView = holder.getView<CheckBox>(R.id.foldView)
        foldView.isChecked = isTopExpand

        // Expanded text formats num into the string, while the collapsed text uses a fixed string
        // with no count.
        if (isTopExpand) {
            foldView.text = context.getString(R.string.home_top_fold_chat2, num)
        } else {
            foldView.text = context.getString(R.string.home_top_fold_chat)
        }

        foldView.doClick {
            callback?.invoke()
        }

        // Each bind forces the row height to 32dp converted to pixels, overriding the layout's own
        // height.
        holder.itemView.layoutParams.let {
            it.height = dip2px(32)
            holder.itemView.layoutParams = it
        }
    }
}
