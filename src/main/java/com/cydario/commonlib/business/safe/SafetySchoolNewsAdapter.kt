/*
 * Binds news entries to rows that show a cover image, a title, and a line joining the subtitle
 * with the creation time passed through TimeFormatUtils.formatRelativeTime.
 */
package com.cydario.commonlib.business.safe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.TimeFormatUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.model.NewsModel

class SafetySchoolNewsAdapter(
    layoutId: Int,
    list: MutableList<NewsModel>,
) : BaseQuickAdapter<NewsModel, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: NewsModel) {
        val view = holder.getView<HioImageView>(R.id.ivImage)
        // An empty cover hides the image view instead of loading nothing into it. A non-empty
        // cover is shown and loaded with 4 dp corners, which dip2px converts to pixels.
        if (item.cover.isEmpty()) {
            view.invisible()
        } else {
            view.visible()
            view.loadCorners(item.cover, dip2px(4))
        }
        holder.setText(R.id.tvName, item.title)
        // The subtitle and the formatted time are joined by one space. For example, the subtitle
        // "Daily" gives "Daily " followed by the formatted creation time.
        holder.setText(
            R.id.tvSoure,
            "${item.subtitle} ${
                TimeFormatUtils.formatRelativeTime(
                    item.createTime
                )
            }"
        )
    }
}
