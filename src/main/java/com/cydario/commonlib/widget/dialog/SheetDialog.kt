/*
 * Bottom sheet that lists items in a RecyclerView and reports the key of the tapped row. The list
 * is first turned into key/text pairs. The adapter binds each pair, shows a tick on the
 * preselected row and colours the text from keywords in it. A tap calls the optional callback with
 * the key and then dismisses the sheet. Long lists get a fixed height so the sheet does not grow
 * without limit.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor

class SheetDialog(
    context: Context,
    val list: List<Any>,
    @ColorInt val color: Int,
    val callBack: BaseCallBack?,
    val title: String? = null,
    val selectIndex: Int? = null
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_sheet_layout
    }

    override fun onCreate() {
        super.onCreate()
        val descView = findViewById<TextView>(R.id.tvTitle)
        if (!title.isNullOrBlank()) {
            descView.text = title
            descView.visible()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        // Pair items keep their own key, any other item is keyed by its position
        val keyedItems: MutableList<Pair<Int, String>> = mutableListOf()
        list.forEachIndexed { index, any ->
            if (any is Pair<*, *>) {
                // A Pair's first value must be an Int, or this cast throws; its second value is
                // shown through toString. For example, ["A", 7 to "B"] becomes (0, "A") and (7,
                // "B"), so tapping B reports 7.
                keyedItems.add(any.first as Int to any.second.toString())
            } else
                keyedItems.add(Pair(index, any.toString()))
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = object :
            BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(
                R.layout.item_common_sheet_layout, keyedItems
            ) {
            override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
                val tvItem = holder.getView<TextView>(R.id.tvItem)
                val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
                val content = item.second
                tvItem.text = content
                // The tick is matched against the row position, not the key. With Pair items whose
                // keys differ from their positions, selectIndex must still be given as a position.
                if (selectIndex != null && selectIndex == holder.layoutPosition) {
                    ivSelect.visible()
                } else
                    ivSelect.invisible()
                // The key goes to the callback before the dismiss, and a null callback only
                // dismisses.
                holder.itemView.setOnClickListener {
                    callBack?.callBack(item.first)
                    dismiss()
                }
                // Text that contains one of the first group of keywords (the first keyword counts
                // only when the excluded one is absent) is drawn in color_ff3333. Text with the
                // call-leaving keyword is drawn in the theme colour. Everything else uses the
                // caller's colour.
                if ((content.contains("删除") && !content.contains("密信")) ||
                    content.contains("移除屏蔽") || content.contains("结束通话") || content.contains("举报")) {
                    tvItem.setTextColor(getKtxColor(R.color.color_ff3333))
                } else if (content.contains("离开通话")) {
                    tvItem.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                } else {
                    tvItem.setTextColor(color)
                }
            }
        }
        recyclerView.adapter = adapter
        // The check is on the original list size: nine or more items get a fixed 280dp scroll
        // area, while eight or fewer keep the height from the layout.
        if (list.size > 8) {
            val layoutParams = recyclerView.layoutParams
            layoutParams.height = dp2px(280)
            recyclerView.layoutParams = layoutParams
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { this.dismiss() }
    }

}
