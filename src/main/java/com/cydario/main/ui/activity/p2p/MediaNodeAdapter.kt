/*
 * Binds each SelectFileNode<MediaBean> group as a collapsible section: a title bar with an arrow
 * icon above a nested three-column grid of that group's media, rendered by MediaGridAdapter.
 * Tapping the title flips the node's isExpanded flag and shows or hides the inner grid in place,
 * without rebinding the row. The flag is read again on the next bind, so a recycled row shows the
 * right state.
 */
package com.cydario.main.ui.activity.p2p

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.ktxColor
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.R
import com.cydario.main.model.MediaBean
import com.cydario.main.model.SelectFileNode
import com.cydario.main.utils.DensityUtils

class MediaNodeAdapter(private val activity:SelectFileActivity, layoutResId: Int) : BaseQuickAdapter<SelectFileNode<MediaBean>, BaseViewHolder>(layoutResId){
    override fun convert(holder: BaseViewHolder, item: SelectFileNode<MediaBean>) {
        val layoutTitle = holder.getView<LinearLayout>(R.id.layoutTitle)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        tvTitle.text = item.name
        val mRecyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
        // A recycled holder keeps its previous decoration. The single decoration added below is
        // removed first, so the spacing does not stack up on each rebind.
        mRecyclerView.removeAllViews()
        if (mRecyclerView.itemDecorationCount > 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
        holder.setImageResource(
            R.id.next,
            if (item.isExpanded) R.mipmap.address_add_ico_openup else R.mipmap.address_add_ico_packup
        )
        mRecyclerView.setKtxVisible(item.isExpanded)
        mRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        layoutTitle.setOnClickListener {
            onParentClick(item, holder, mRecyclerView, it)
        }
        mRecyclerView.addItemDecoration(
            GridItemDecoration(
                DensityUtils.dpToPx(8f),
                DensityUtils.dpToPx(8f),
                com.cydario.baselib.R.color.transparent.ktxColor,
                false
            )
        )
        // Each bind creates a new MediaGridAdapter holding a copy of selectList. Changes to
        // isSelect on the shared MediaBean objects therefore carry over, but adding to or removing
        // from the copied list does not reach the node.
        mRecyclerView.adapter = MediaGridAdapter(activity, R.layout.item_select_file_media_second, item.selectList.toMutableList())


    }

    companion object {
        private fun onParentClick(
            node: SelectFileNode<MediaBean>, helper: BaseViewHolder, rv: RecyclerView, v: View?
        ) {
            node.isExpanded = !node.isExpanded
            helper.setImageResource(
                R.id.next,
                if (node.isExpanded) R.mipmap.address_add_ico_openup else R.mipmap.address_add_ico_packup
            )
            rv.setKtxVisible(node.isExpanded)
        }
    }

}
