/*
 * Binds reply rows of CommentModel into item_trends_reply_layout with avatar, formatted time,
 * styled name and content. Taps and long presses do not pass back the row's item. They pass the
 * adapter's own commentModel and index plus the row's current position, so the caller must locate
 * the reply from those three values.
 */
package com.cydario.main.ui.activity.trends.adapter

import android.widget.EditText
import com.bumptech.glide.formatDayTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.model.CommentModel

/**
 * @Description: 二级评论Adapter
 */
class ReplyAdapter(val reply: (CommentModel, Int, Int) -> Unit,
                   val index: Int, val commentModel: CommentModel, val clickLong: (CommentModel,Int, Int) -> Unit
) : BaseQuickAdapter<CommentModel, BaseViewHolder>(R.layout.item_trends_reply_layout, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: CommentModel) {
        holder.getView<HeadImageView>(R.id.ivAvatar2).loadAvatar(
                item.user?.id.toString(),
                16.dip2px(),
             item.user?.pendantUrl, item.user?.portrait)
        holder.setText(R.id.tvTime2, (item.createTime).formatDayTime())
        holder.getView<NameStyleTextView>(R.id.tvName2).setLiangStyle(SpanVo.obtain(item.user))
        holder.getView<HeadImageView>(R.id.ivAvatar2).doClick { startUserInfo(item.userId,11) }
        val editText=holder.getView<EditText>(R.id.tvContent2)
        context.setContent(editText,item,true)
        // bindingAdapterPosition is read when the gesture happens, not at bind time, so it stays
        // correct after rows above are inserted or removed. Returning true consumes the long press
        // so it does not also count as a click.
        editText.setOnLongClickListener { clickLong(commentModel,index,holder.bindingAdapterPosition);true }
        holder.itemView.setOnClickListener { reply(commentModel,index,holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener { clickLong(commentModel,index,holder.bindingAdapterPosition);true }
    }
}
