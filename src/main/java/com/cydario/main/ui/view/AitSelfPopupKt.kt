/*
 * Prepares a popup's SwipeRecyclerView. It sets a vertical linear layout and a menu creator that
 * adds three equally sized buttons to the right swipe menu of each row still backed by adapter
 * data. The buttons are added in a fixed order, and that order is the order they appear in. No tap
 * handling is attached here; only the labels, colours and sizes are set.
 */
@file:JvmName("AitSelfPopupKt")

package com.cydario.main.ui.view

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.cydario.commonlib.helper.dip2px
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * The adapter is captured by the creator so the data size is read each time a row's menu is built,
 * not once at setup.
 */
fun <T> SwipeRecyclerView.initPopRecyclerView(adapter:BaseQuickAdapter<T, BaseViewHolder>){
    layoutManager = LinearLayoutManager(context)
    setSwipeMenuCreator { leftMenu, rightMenu, position ->
        addSwipeMenuItems(adapter, this, leftMenu, rightMenu, position)
    }
}


/**
 * Called for each row as its swipe menu is created; it fills rightMenu and leaves leftMenu empty.
 */
private fun addSwipeMenuItems(
    adapter: BaseQuickAdapter<*, *>,
    view: SwipeRecyclerView,
    leftMenu: SwipeMenu,
    rightMenu: SwipeMenu,
    position: Int
) {
    // The creator can be asked for a position the data no longer holds. For example, position 3
    // with a size of 3 gets no buttons, so the row cannot be swiped.
    if (adapter.data.size <= position) {return} // 防止data已经为空时数组越界
    // The sizes are given in dp and converted to pixels; all three buttons share them.
    val width = dip2px(84)
    val height = dip2px(60)

    // 右侧划出的选项1
    SwipeMenuItem(view.context).also { item ->
        item.setText("转发")
        item.setTextColor(Color.WHITE) //文字颜色
        item.setWidth(width) //宽
        item.setHeight(height) //高
        item.setTextSize(14)
        item.setBackgroundColor(Color.parseColor("#EDA150"))
        rightMenu.addMenuItem(item)
    }

    // 右侧划出的选项2
    SwipeMenuItem(view.context).also {
        it.setText("回复")
        it.setTextColor(Color.WHITE)
        it.setWidth(width)
        it.setTextSize(14)
        it.setHeight(height)
        it.setBackgroundColor(Color.parseColor("#5E92F7"))
        rightMenu.addMenuItem(it)
    }

    // 右侧划出的选项3
    SwipeMenuItem(view.context).also {
        it.setText("删除")
        it.setTextColor(Color.WHITE)
        it.setWidth(width)
        it.setHeight(height)
        it.setTextSize(14)
        it.setBackgroundColor(Color.parseColor("#EC656E"))
        rightMenu.addMenuItem(it)
    }

}
