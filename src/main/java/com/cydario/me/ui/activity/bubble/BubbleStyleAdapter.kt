/*
 * Binds each style item to a grid cell, in the mode given by the owning activity's index. Pendant
 * mode draws the user's avatar with the item's pendant, and bubble mode draws sample text on the
 * item's nine-patch bubble. Each cell compares the item with the logged-in user's saved URL to
 * pick its button label. The button sends setBubble through the activity's view model, and tapping
 * the cell previews the item via showStyle.
 */
package com.cydario.me.ui.activity.bubble

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R as CommonLibR
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.loadNineBg
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.me.R

class BubbleStyleAdapter(private val activity: BubbleDetailActivity, layout: Int): BaseQuickAdapter<BobbleModel, BaseViewHolder>(layout) {

    companion object {
        /**
         * Tapping a cell only previews it in the activity; applying goes through the cell's own
         * button.
         */
        fun BubbleStyleAdapter.onStyleItemClick(item: BobbleModel, view: View?) {
            activity.showStyle(item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BobbleModel) {
        if (activity.index == 1) {
            val view = holder.getView<HeadImageView>(R.id.ivHeader)
            val info = loginUserInfo()
            // Uses bubbleUrl for round avatars and bubbleUrlIos otherwise, matching the activity
            // preview.
            view.setAvatar(info?.portrait, info?.id,
                if (isRoundAvatar()) {
                item.bubbleUrl
            } else {
                item.bubbleUrlIos
            }
            )
        } else {
            val view = holder.getView<TextView>(R.id.tvText)
            // A bad fontColor or a failed background load skips the rest of this block, so the
            // recycled view keeps its previous colour or background.
            try {
                view.setTextColor(Color.parseColor(item.fontColor))
                view.loadNineBg(item.bubbleUrl)
            } catch (_: Exception) {
            }
        }

        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvBuy = holder.getView<TextView>(R.id.tvBuy)
        val contentView = holder.getView<FrameLayout>(R.id.layoutContent)
        tvTitle.text = item.title
        val info = loginUserInfo()
        // Example: in mode 0, a row whose bubbleUrl equals the user's bubbleUrl gets the removal
        // label; the value is captured for this row's click handler.
        val isDressUp = (item.bubbleUrl == info?.bubbleUrl && activity.index == 0) || (item.bubbleUrl == info?.pendantUrl && activity.index == 1)
        if(isDressUp){
            tvBuy.text = "取消装扮"
        }else{
            tvBuy.text = "立即装扮"
        }

        if (item.usePermission == 0) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonLibR.drawable.ico_svip_1, 0)
        } else if (item.usePermission == 1) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonLibR.drawable.ico_vip, 0)
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // mutate() gives this cell its own drawable state, so tinting it leaves other cells
        // sharing the resource unchanged; a blank colour falls back to a fixed light tint.
        val drawable = contentView.background.mutate()
        if (item.backgroundColor.isNullOrBlank()) {
            drawable.setTint(Color.parseColor("#F1F1F9"))
        } else {
            drawable.setTint(Color.parseColor(item.backgroundColor))
        }
        contentView.background = drawable

        tvBuy.setOnClickDelayedListener {
            // The applied item's button clears the slot, as the screen's own button does; any
            // other item is applied.
            activity.mViewModel.setBubble(if (isDressUp) null else item, activity.index)
        }

        contentView.setOnClickListener { onStyleItemClick(item, it) }
    }
}
