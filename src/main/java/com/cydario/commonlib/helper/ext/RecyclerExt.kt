/*
 * Sets up list UI: addEmptyView fills an inflated empty layout from optional arguments and hands
 * it to the adapter, and config gives a RecyclerView a linear manager, fixed size and no item
 * animations.
 */
package com.cydario.commonlib.helper.ext

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.cydario.commonlib.databinding.BaseListEmptyLayoutBinding

/**
 *  @describe 设置基础的空布局
 */
fun BaseQuickAdapter<*, *>.addEmptyView(
    context: Context,
    icon: Int? = null,
    content: String? = null,
    option: String? = null,
    @ColorInt
    bgColor: Int? = null,
    click: (() -> Unit)? = null,
    @ColorInt
    textColor: Int? = null
) {
    val emptyBinding =
        BaseListEmptyLayoutBinding.inflate(LayoutInflater.from(context))

    emptyBinding.emptyText.apply {
        // A null content or option sets an empty string rather than keeping the layout's text.
        text = content ?: ""
        textColor?.let { setTextColor(it) }
    }

    emptyBinding.tvOption.apply {
        text = option ?: ""
    }

    emptyBinding.root.apply {
        bgColor?.let {
            setBackgroundColor(it)
        }
    }

    // visible() and doClick are applied to the option text only when a callback is given.
    click?.let { callback ->
        emptyBinding.tvOption.apply {
            visible()
            doClick {
                callback.invoke()
            }
        }
    }

    icon?.let {
        // icon is a drawable resource id drawn above the text; 0 leaves the other sides empty.
        emptyBinding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0,it,0,0)
    }
    this.setEmptyView(emptyBinding.root)
}



fun RecyclerView.config(mManager: LinearLayoutManager? =  null) {
    // Without an argument a WrapContentLinearLayoutManager is used; either manager then has
    // auto-measure turned off.
    layoutManager = mManager ?: WrapContentLinearLayoutManager(context)
    layoutManager?.isAutoMeasureEnabled = false
    setHasFixedSize(true)
    clearAnimation()
    itemAnimator = null
}
