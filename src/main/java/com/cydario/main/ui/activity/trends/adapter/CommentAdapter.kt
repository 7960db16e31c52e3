/*
 * Binds each comment row of a trends list: the text, time, avatar, styled name and a nested list
 * of replies. convert fills the row, then updateReplyView prepares the nested RecyclerView and
 * attaches a ReplyAdapter. addComment then decides how many replies to show. The number of open
 * replies lives in each CommentModel's expandNum, so it survives recycling and rebinds. Expanding
 * changes that number and rebinds the whole list. Collapsing resets the number and hides the views
 * directly.
 */
package com.cydario.main.ui.activity.trends.adapter

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.formatDayTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.model.CommentModel
import com.cydario.main.widget.expand.ExpandTextView

class CommentAdapter(
    private val reply: ((item: CommentModel, position: Int, replyNodeId: Int) -> Unit),
    private val clickLong: ((item: CommentModel, position: Int, replyNodeId: Int) -> Unit)
) : BaseQuickAdapter<CommentModel, BaseViewHolder>(R.layout.item_trends_comment) {

    private fun addComment(
        adapter: ReplyAdapter?,
        item: CommentModel,
        holder: BaseViewHolder
    ) {
        // updateReplyView only calls this with a non-empty reply list, so this return leaves the
        // views as they are.
        if (item.reply == null) {
            return
        }

        val cr = holder.getView<RecyclerView>(R.id.replyRecyclerView)
        val tvExpand = holder.getView<TextView>(R.id.tvExpand)
        val tvRetract = holder.getView<TextView>(R.id.tvRetract)

        if (item.expandNum > 0) {
            cr.visible()
            // Chooses how many replies to show. For example, expandNum 5 with 3 replies shows all
            // 3 and hides the expand label. expandNum 2 with 7 replies shows 2 and keeps the
            // show-more label.
            val size = if (item.expandNum >= item.reply!!.size) {
                tvExpand.gone()
                item.reply!!.size
            } else {
                tvExpand.visible()
                tvExpand.text = "展开更多"
                item.expandNum
            }
            adapter?.setNewInstance(item.reply!!.subList(0, size).toMutableList())
            // Clamps expandNum to the count actually shown, so 5 with 3 replies becomes 3. If the
            // adapter is null, it becomes 0, and the next bind opens collapsed.
            item.expandNum = adapter?.itemCount ?: 0
            tvRetract.visible()
        } else {
            cr.gone()
            // When collapsed, the label shows the total number of replies.
            tvExpand.text = "展开" + (item.reply?.size.toString()) + "条回复"
            tvExpand.visible()
            tvRetract.gone()
        }

        // Changes the views in place without notifying the adapter. Resetting expandNum keeps
        // later rebinds collapsed.
        tvRetract.doClick {
            item.expandNum = 0
            // The adapter is dropped here; the next bind builds a fresh ReplyAdapter.
            cr.adapter = null // 释放adapter
            cr.removeAllViews() // 清理view
            cr.gone()
            tvRetract.gone()
            tvExpand.text = "展开" + (item.reply?.size.toString()) + "条回复"
            tvExpand.visible()
        }

        // expandCount updates expandNum. notifyDataSetChanged then rebinds every row, so
        // addComment recomputes the visible slice.
        tvExpand.doClick {
            item.expandCount()
            notifyDataSetChanged()
        }
    }

    private fun updateReplyView(holder: BaseViewHolder, item: CommentModel) {
        try {
            val moreLayout = holder.getView<LinearLayout>(R.id.moreLayout)
            val cr = holder.getView<RecyclerView>(R.id.replyRecyclerView)

            // The tag marks a recycled RecyclerView as already set up, so the layout manager and
            // cache size are applied once per view, not on every bind.
            if (cr.tag == null) {
                cr.layoutManager = LinearLayoutManager(context)
                cr.tag = "INITIALIZED"

                // 设置ViewHolder缓存
                cr.setItemViewCacheSize(3)
            }

            if (item.reply != null && item.reply!!.isNotEmpty()) {
                moreLayout.visible()
                // A new ReplyAdapter is created on every bind, so it always carries the current
                // comment and position.
                val adapter = ReplyAdapter(
                    reply, holder.bindingAdapterPosition, item, clickLong
                ).also {
                    cr.adapter = it
                }
                addComment(adapter, item, holder)
                cr.visible()
            } else {
                cr.gone()
                moreLayout.gone()
            }
        } catch (e: Exception) {
            // Any failure while binding replies is only logged, and the reply views keep their
            // previous state.
            LogUtilBase.w(e)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CommentModel) {
        val tvContent = holder.getView<EditText>(R.id.tvContent)
        // The text shown here is rendered again right after by setContent, which adds mention
        // links and hides the field when the content is empty.
        ExpandTextView(context).setMaxLine(3).setMargin(R.dimen.trends_content_margin)
            .show(tvContent, item.content ?: "", 1)
        context.setContent(tvContent, item)

        holder.setText(R.id.tvTime, (item.createTime).formatDayTime())

        holder.getView<HeadImageView>(R.id.ivAvatar).apply {
            val user = item.user
            loadAvatar(
                user?.id.toString(),
                dip2px(34),
                user?.pendantUrl,
                user?.portrait
            )
            doClick {
                // Opens the profile of the comment's author. The same listener is installed again
                // on each bind.
                startUserInfo(item.userId, 11)
            }
        }

        holder.getView<NameStyleTextView>(R.id.tvName).setLiangStyle(SpanVo.obtain(item.user))

        updateReplyView(holder, item)

        // These listeners pass -1 as replyNodeId. They read bindingAdapterPosition at click time,
        // so the position is still correct if the row has moved since binding.
        with(holder.itemView) {
            setOnClickListener {
                reply(item, holder.bindingAdapterPosition, -1)
            }

            // tvContent is an EditText and gets its own long-press handler. Returning true
            // consumes the event.
            tvContent.setOnLongClickListener {
                clickLong(item, holder.bindingAdapterPosition, -1)
                true
            }

            setOnLongClickListener {
                clickLong(item, holder.bindingAdapterPosition, -1)
                true
            }
        }
    }

    /**
     * With payloads present, only the reply section is refreshed. Without them, nothing runs here
     * beyond the super call.
     */
    override fun convert(holder: BaseViewHolder, item: CommentModel, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // 只在需要更新回复视图时处理
        if (payloads.isNotEmpty()) {
            updateReplyView(holder, item)
        }
    }

}
