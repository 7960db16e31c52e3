/*
 * Binds one dress-up section per row: a title, hidden when the section name is blank, above a
 * nested three-column grid of that section's items. The grid adapter comes from the owning
 * fragment: the theme adapter when its tabIndex is 4 and the plain item adapter otherwise, so the
 * tab must be set before rows bind.
 */
package com.cydario.me.ui.fragment

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.model.BobbleBaseModel
import com.cydario.me.R as MeR

class DressUpSectionAdapter(private val dressUpFragment: DressUpFragment,layoutResId:Int,data:MutableList<BobbleBaseModel>?) : BaseQuickAdapter<BobbleBaseModel, BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder, item: BobbleBaseModel) {
        val tvTitle = holder.getView<TextView>(MeR.id.tvTitle)
        if (item.name.isNullOrBlank()) {
            tvTitle.gone()
        } else {
            tvTitle.text = item.name
            tvTitle.visible()
        }
        var mRecyclerView = holder.getView<RecyclerView>(MeR.id.mRecyclerView)
        // Rows are recycled, so the old grid content and decoration are cleared before rebinding;
        // each bind adds exactly one decoration, so removing index 0 keeps the count at one
        // instead of stacking spacing.
        mRecyclerView.removeAllViews()
        if (mRecyclerView.itemDecorationCount > 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
        mRecyclerView.layoutManager = GridLayoutManager(dressUpFragment.requireContext(),3)
        mRecyclerView.addItemDecoration(GridItemDecoration(dip2px(12f), dip2px(16f),getKtxColor(com.cydario.baselib.R.color.transparent),true))
        mRecyclerView.adapter = if (dressUpFragment.tabIndex==4){
            dressUpFragment.ItemThemAdapter(item.list)
        }else{
            dressUpFragment.ItemAdapter(item.list)
        }

    }


}
