package com.cydario.main.ui.activity.watch

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.main.R

/**
 * The screenshot slots of the record viewer's report flow: a taken screenshot shows with its
 * delete button (which empties the slot), an empty slot shows blank; tapping a shot opens it big.
 */
class ScreenshotAdapter(
    private val activity: WatchChatRecordActivity,
    layoutResId: Int,
    data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        if (item.isEmptyBase()) {
            ivImage.setImageDrawable(null)
            ivDelete.invisible()
            ivImage.setOnClickListener(null)
        } else {
            ivImage.loadNormal(item)
            ivDelete.visible()
            ivImage.setOnClickListener { onImageClick(item) }
        }
        ivDelete.setOnClickListener {
            val position = holder.layoutPosition
            // The slot is emptied and the later shots move up, so the next screenshot fills the
            // first empty slot.
            data.removeAt(position)
            data.add("")
            activity.updateStatus()
        }
    }

    private fun onImageClick(path: String) {
        val shots = data.filter { !it.isEmptyBase() }
        startWatchImage(WatchImageOption().apply {
            urls = shots.joinToString(",")
            index = shots.indexOf(path)
        })
    }
}
