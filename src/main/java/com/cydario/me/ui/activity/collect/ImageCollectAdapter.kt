/*
 * Binds the image attachments stored inside one collected item, drawing each one as a rounded
 * image cell. Taps and long presses on any cell go back to the owning fragment for the whole item,
 * not for the single attachment.
 */
package com.cydario.me.ui.activity.collect

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.model.CollectModel

/**
 * The fragment and model are held so that every cell reports the same parent collected item,
 * whatever its position.
 */
class ImageCollectAdapter(
        private val fragment: CollectFragment,
        private val model: CollectModel,
        layoutResId: Int,
        data: MutableList<ImageAttachment>
) : BaseQuickAdapter<ImageAttachment, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, at: ImageAttachment) {
        // This cast requires the item layout's root view to be a HioImageView; any other root
        // throws when a row is bound.
        val imageView = holder.itemView as HioImageView
        imageView.loadCorners(at.url, 6.dip2px())
        holder.itemView.setOnClickListener(CollectItemClickListener(fragment, model, 0))
        holder.itemView.setOnLongClickListener(CollectItemLongClickListener(fragment, model, 0))
    }

    // Targets of the shared click listeners, chosen by the adapter index passed to them.
    companion object {
        fun dispatchLongClick(fragment: CollectFragment, model: CollectModel, v: View): Boolean {
            fragment.onClickLongItem(model)
            return true
        }

        fun dispatchClick(fragment: CollectFragment, model: CollectModel, v: View) {
            fragment.onClickItem(model)
        }

    }
}
