/*
 * Binds each string in the publish grid to an image cell. A non-empty string is loaded as an image
 * with 4dp rounded corners and shows a delete icon. An empty string shows the add-picture
 * placeholder. Clicks on the image and delete views are reported as child clicks.
 */
package com.cydario.main.ui.activity.trends

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.main.R

class PubTrendsAdapter(
    private val activity: PubTrendsActivity,
    layoutResId: Int
) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, null) {
    init {
        addChildClickViewIds(R.id.ivDelete)
        addChildClickViewIds(R.id.ivImage)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImage = holder.getView<HioImageView>(R.id.ivImage)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
        // The play icon follows the activity's video list, not the item, so it shows on every cell
        // once any video exists.
        ivPlay.setKtxVisible(!(activity.listVideos.isNullOrEmpty()))
        // An empty item is the add slot, and invisible keeps the delete icon's space in the
        // layout.
        if (item.isEmptyBase()) {
            ivDelete.invisible()
            ivImage.setImageResource(R.mipmap.trands_add_pic)
        } else {
            ivDelete.visible()
            ivImage.loadCorners(item, activity.dp2px(4))
        }
    }
}
