/*
 * Binds each emoji tile for ManageEmoticonActivity and reads the activity's view model for edit
 * mode and the full list. In edit mode a real emoji shows a checkbox whose taps update its
 * `isSelect` and the activity's delete count. Tapping a real emoji opens the image viewer on every
 * non-add emoji. Tapping the add tile (id "-1") opens an image picker limited to one image.
 */
package com.cydario.main.ui.activity.p2p

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.uikit.model.CusEmojiModel
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.main.R

class ManageEmoticonAdapter(val activity: ManageEmoticonActivity, layoutId: Int) : BaseQuickAdapter<CusEmojiModel, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: CusEmojiModel) {
        val tvImage = holder.getView<HioImageView>(R.id.tvImage)
        val cbSelect = holder.getView<CheckBox>(R.id.cbSelect)

        cbSelect.isChecked = item.isSelect

        // The checkbox shows only in edit mode, and never for ids "-1" or "000000".
        cbSelect.setKtxVisible(activity.mViewModel.isEdit && (item.id != "-1" && item.id != "000000"))

        cbSelect.setOnClickListener {
            // The checked state is copied into the model before the delete count is recounted and
            // all tiles are rebound.
            item.isSelect = cbSelect.isChecked
            activity.countDeleteText()
            notifyDataSetChanged()
        }

        if (item.id != "-1") {
            tvImage.loadCorners(item.imgUrl, activity.dp2px(4), CommonR.drawable.base_picture_data_error)
            tvImage.setOnClickListener {
                val option = WatchImageOption()
                // The add tile is dropped, and the remaining URLs are passed to the viewer as one
                // comma-separated string.
                val listData = activity.mViewModel.listData.filter {
                    it.id != "-1"
                }
                option.urls = listData.map {
                    it.imgUrl
                }.joinToString(",")
                // Uses the item's place in the filtered list, so the add tile is not counted
                // whether or not it is shown.
                option.index = listData.indexOfFirst { it === item }
                startWatchImage(option)
            }
        } else {
            tvImage.setImageResource(R.mipmap.cus_chat_ico_emoji_add)
            tvImage.setOnClickListener {
                // Lets the user choose at most one image to add.
                activity.selectImage(max = 1)
            }
        }
    }
}
