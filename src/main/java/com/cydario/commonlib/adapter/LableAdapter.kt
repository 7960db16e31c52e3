/*
 * Shows each label string in its own item_mine_lables row by writing it into tvLable, and
 * registers ivDelete so taps on that icon reach the adapter's child-click listener.
 */
package com.cydario.commonlib.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R

import java.util.ArrayList

class LableAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mine_lables, data) {

    var isEdit = false

    init {
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvLable = holder.getView<TextView>(R.id.tvLable)
        tvLable.text = item
    }
}
