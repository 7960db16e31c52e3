/*
 * Shows a bubble popup attached to a chat message, laid out as a grid of icon-and-label actions.
 * Callers register items with addItem before the popup is created. Each item's display pair and
 * its callback go into two parallel lists that share one index. onCreate sizes the grid from the
 * item count, and a tap runs the callback at the same position, then dismisses the popup.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cydario.baselib.other.dp2px
import com.cydario.main.R

class MsgLongPopupView(context: Context) : BubbleAttachPopupView(context) {
    private val listData = ArrayList<Pair<Int, String>>()
    private val itemListenerList = ArrayList<ClickCallback>()
    private val adapter =
        object : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_chat_long_msg_pop) {
            override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
                holder.setText(R.id.itemName, item.second)
                holder.setImageResource(R.id.icon, item.first)
            }
        }

    /**
     * Must be called before onCreate, which reads the list only once to size the grid.
     */
    fun addItem(icon: Int, name: String, listener: ClickCallback) {
        listData.add(Pair(icon, name))
        itemListenerList.add(listener)
    }

    fun getCount() = listData.size

    override fun getImplLayoutId() = R.layout.pop_msg_long_attach_layout

    override fun onCreate() {
        super.onCreate()
        val rootLayout = findViewById<FrameLayout>(R.id.rootView)
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        // Columns are capped at six and the width is 50dp per column, so 8 items give 6 columns, a
        // 300dp width and two rows. At least one item is needed, because GridLayoutManager
        // requires a span count of one or more.
        val size = if (listData.size > 6) 6 else listData.size
        val layoutParams = rootLayout.layoutParams
        layoutParams.width = size * dp2px(50)
        rootLayout.layoutParams = layoutParams
        recyclerView.layoutManager = GridLayoutManager(context, size)
        recyclerView.adapter = adapter
        adapter.setNewInstance(listData)
        adapter.setOnItemClickListener { adapter, view, position ->
            itemListenerList[position].onClick()
            dismiss()
        }
    }
}
