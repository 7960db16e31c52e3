@file:JvmName("AitSelfPopupKt")

package com.cydario.main.ui.view

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.cydario.commonlib.helper.dip2px
import f8.n
import f8.q

/**
 * Uses a vertical linear layout and gives every row the same three right swipe actions.
 */
fun <T> SwipeRecyclerView.initPopRecyclerView(adapter:BaseQuickAdapter<T, BaseViewHolder>){
    layoutManager = LinearLayoutManager(context)
    setSwipeMenuCreator { leftMenu, rightMenu, position ->
        addSwipeMenuItems(adapter, this, leftMenu, rightMenu, position)
    }
}


private fun addSwipeMenuItems(
    adapter: BaseQuickAdapter<*, *>,
    view: SwipeRecyclerView,
    leftMenu: n,
    rightMenu: n,
    position: Int
) {
    // The creator can be called for a position the adapter no longer holds; such rows get no menu.
    if (adapter.data.size <= position) {return} // 防止data已经为空时数组越界
    // Each action is 84 by 60 dp, converted to pixels.
    val width = dip2px(84)
    val height = dip2px(60)

    // 右侧划出的选项1
    q(
    ).also { item ->
        item.b = "转发"
        item.c = ColorStateList.valueOf(Color.WHITE) //文字颜色
        item.f = width //宽
        item.e = height //高
        item.d = 14
        item.a(Color.parseColor("#EDA150"))
        // Actions appear in the order added: 转发, 回复, 删除.
        rightMenu.a(item)
    }

    // 右侧划出的选项2
    q(
    ).also {
        it.b = "回复"
        it.c = ColorStateList.valueOf(Color.WHITE)
        it.f = width
        it.d = 14
        it.e = height
        it.a(Color.parseColor("#5E92F7"))
        rightMenu.a(it)
    }

    // 右侧划出的选项3
    q(
    ).also {
        it.b = "删除"
        it.c = ColorStateList.valueOf(Color.WHITE)
        it.f = width
        it.e = height
        it.d = 14
        it.a(Color.parseColor("#EC656E"))
        rightMenu.a(it)
    }

}
