/*
 * Binds each City from the supplied mutable list to one row of the given layout, writing only the
 * city's name into the tvName view.
 */
package com.cydario.me.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.me.R
import com.cydario.me.model.City

class CityAdapter(layoutId: Int,data: MutableList<City>):BaseQuickAdapter<City,BaseViewHolder>(
    layoutId, data
) {
   override fun convert(holder: BaseViewHolder, item : City) {
       holder.setText(R.id.tvName,item.name)
    }

}
