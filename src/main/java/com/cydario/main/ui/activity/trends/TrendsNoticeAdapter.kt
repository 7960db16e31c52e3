/*
 * Binds each interaction notice to a row showing who acted and how, a summary line, a short
 * timestamp, the post's text and thumbnail, and the actor's avatar. For a deleted post, the row
 * shows a deleted label with a top icon and hides the thumbnail.
 */
package com.cydario.main.ui.activity.trends

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.DeviceUtilityHelpers
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.cydario.main.model.TrendsNoticeModel

class TrendsNoticeAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<TrendsNoticeModel, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: TrendsNoticeModel) {
        // interactionType 1, 2, 3 and 6 each add a phrase after the actor's name; any other value
        // leaves only the name and a trailing space.
        holder.setText(
            R.id.tvName,
            "${item.activeUserName} " + (if (item.interactionType == 1) "发表评论" else if (item.interactionType == 2) "回复了我的评论" else if (item.interactionType == 3) "在评论中@了你" else if (item.interactionType == 6) "@了你" else "")
        )
        // mark takes priority for the info line. When isEmptyBase reports it empty, the post text
        // is used instead, or an empty string if that is null.
        holder.setText(
            R.id.tvInfo,
            if (item.mark.isEmptyBase()) item.dynamicContent ?: "" else item.mark
        )
        holder.setText(R.id.tvTime, DeviceUtilityHelpers.formatShortTimestamp(item.createTime))
        holder.getView<TextView>(R.id.tvContent).apply {
            if (item.delFlag == 1) {
                text = "已删除"
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.trends_del_icon,
                    0,
                    0
                )
                holder.getView<View>(R.id.ivImage).gone()
            } else {
                text = item.dynamicContent ?: ""
                // Drawables and thumbnail visibility are set in both branches because rows are
                // reused. Without this, a recycled row would keep the deleted icon.
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                holder.getView<ImageView>(R.id.ivImage).apply {
                    // The thumbnail is hidden when dynamicImg is empty, and otherwise shown with 4
                    // dp rounded corners.
                    if (item.dynamicImg.isEmptyBase()) {
                        gone()
                    } else {
                        visible()
                        loadCorners(
                            item.dynamicImg,
                            dip2px(4)
                        )
                    }

                }
            }
        }
        holder.getView<HeadImageView>(R.id.ivAvatar).loadAvatar(
            0,
            item.activeUserAvatar,
            item.dynamicId
        )
    }
}
