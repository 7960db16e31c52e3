/*
 * Binds one trends post into a card with the author, an optional group card, a cover image, the
 * post text with clickable @-mentions, and counters for collect, like and reward. The full convert
 * fills every view, and setContent and updateTriple each handle one part of the card. A refresh
 * that carries a non-empty payload redraws only the three counters through the payload overload.
 * Views that are reused between posts (the group card and the cover) are reset before they are
 * filled, so an earlier post's data does not stay visible.
 */
package com.cydario.main.ui.activity.trends.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.formatDayTime
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.TrendsModel
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.loadCornersAppoint
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.LinkMovementHelper
import com.cydario.main.R
import com.cydario.main.utils.TextInputHelper
import com.cydario.main.widget.expand.ExpandTextView

class TrendsDoubleAdapter : BaseTrendsAdapter(R.layout.item_trends_double_layout) {


    init {
        // Registers these views for child clicks so the adapter's item-child-click listener
        // receives taps on the counters, the avatar and the group card.
        addChildClickViewIds(R.id.tvCurrency, R.id.tvCollect, R.id.tvZan, R.id.ivAvatar, R.id.groupLayout)
    }

    private fun setContent(tvContent: TextView, item: TrendsModel) {
        var content = item.content ?: ""
        if (content.isEmptyBase()) {
            tvContent.gone()
        } else {
            tvContent.visible()
            if (item.noticeUserIds.isEmptyBase()) {
                ExpandTextView(context)
                        .setMaxLine(3)
                        .setMargin(R.dimen.trends_content_margin)
                        .show(tvContent, content)
            } else {
                item.noticeUserIds?.split(",")?.apply {
                    val idList = this
                    val nickList = mutableListOf<Pair<Int, String>>()
                    item.noticeUserNames?.split(",")?.apply {
                        // Mentions are linked only when the id list and the name list have the
                        // same length. Any mismatch, or a missing name list, shows the text
                        // unlinked.
                        if (size == idList.size) {
                            var index = 0
                            this.forEachIndexed { i, name ->
                                val nickName = "@$name"
                                if (content.contains(nickName)) {
                                    // The search starts from the previous match and falls back to
                                    // the first occurrence. For example, with two "@a" mentions,
                                    // the second search starts after the first match.
                                    val start = content.indexOf(nickName, index).takeIf { it >= 0 } ?: content.indexOf(nickName)
                                    if (start >= 0) {
                                        nickList.add(Pair(start, idList[i]))
                                        content = content.replaceRange(start, start + nickName.length, "<a>$nickName</a>")
                                        // Moves the search start 7 characters past this match,
                                        // which is the combined length of the added "<a>" and
                                        // "</a>" tags.
                                        index = start + 7
                                    }
                                }
                            }
                            // Orders the ids by match position so the array passed to bindAitText
                            // follows the order of the links in the text.
                            nickList.sortBy { it.first }
                            TextInputHelper.bindAitText(context, tvContent, content, Array(nickList.size) { nickList[it].second }, null) // 绑定@对象
                            tvContent.movementMethod = LinkMovementHelper.getInstance() // 设置点击事件
                        } else {
                            tvContent.text = content
                        }
                    } ?: let {
                        tvContent.text = content
                    }
                } ?: let {
                    tvContent.text = content
                }
            }
        }
    }

    /**
     * Sets the icon and label of each counter. Only the value 1 selects the filled collect and
     * like icons. A count of zero or less shows the action word in place of the number.
     */
    private fun updateTriple(holder: BaseViewHolder, item: TrendsModel) {
        val tvCollect = holder.getView<TextView>(R.id.tvCollect)
        val tvZan = holder.getView<TextView>(R.id.tvZan)
        val tvCurrency = holder.getView<TextView>(R.id.tvCurrency)
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(if (item.isCollect == 1) R.mipmap.trends_collected2 else R.mipmap.trends_collect2, 0, 0, 0)
        tvZan.setCompoundDrawablesWithIntrinsicBounds(if (item.isLike == 1) R.mipmap.trends_zaned2 else R.mipmap.trends_zan2, 0, 0, 0)
        tvCollect.text = if (item.collectNum > 0) "${item.collectNum}" else "收藏"
        tvZan.text = if (item.likeNum > 0) "${item.likeNum}" else "点赞"
        tvCurrency.text = if (item.rewardNum > 0) "${item.rewardNum}" else "打赏"
    }

    /**
     * When the payload list is empty, only the superclass call runs. A non-empty payload redraws
     * just the counters and leaves the rest of the card as it is.
     */
    override fun convert(holder: BaseViewHolder, item: TrendsModel, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            updateTriple(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: TrendsModel) {
        (item.user ?: user)?.apply {
            holder.getView<HeadImageView>(R.id.ivAvatar).loadAvatar(dip2px(22), portrait, id)
            holder.getView<TextView>(R.id.tvName).text = nickName
        }
        val groupLayout = holder.getView<RelativeLayout>(R.id.groupLayout)
        // Hidden first so a reused card does not keep another post's group. It is shown again only
        // when group info exists.
        groupLayout.gone()
        item.dynamicGroupInfo?.apply {
            groupLayout.visible()
            holder.getView<HeadImageView>(R.id.ivGroupAvatar).loadAvatar(dip2px(24), cover, null)
            holder.getView<TextView>(R.id.tvGroupName).text = name
            // An empty group introduction is replaced with a placeholder line.
            holder.getView<TextView>(R.id.tvGroupInfo).text = if (introduce.isEmptyBase()) "群主很懒，还没有群介绍哦~" else introduce
        }
        val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
        ivPlay.setKtxVisible(!item.videos.isNullOrEmpty())
        holder.setText(R.id.tvTime, (item.createTime).formatDayTime())
        updateTriple(holder, item)
        setContent(holder.getView<TextView>(R.id.tvContent), item)
        val cover = holder.getView<ImageView>(R.id.ivCover)
        // Clears the previous image so a reused card without pictures shows nothing.
        cover.setImageDrawable(null)
        // Splits the comma-separated picture list and drops empty entries. Only the first
        // remaining picture is loaded, with its bottom-corner flags set to false.
        item.pictures?.split(",")?.filter { !it.isEmptyBase() }?.toMutableList()?.apply {
            if (isNotEmpty()) {
                cover.loadCornersAppoint(first(), dip2px(8), com.cydario.commonlib.R.drawable.nim_image_default, leftBottom = false, rightBottom = false)
            }
        }
    }
}
