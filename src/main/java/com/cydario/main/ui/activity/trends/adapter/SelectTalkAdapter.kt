/*
 * Binds TalkModel topics into item_trends_talk_layout rows, showing a cover with 8dp rounded
 * corners, the name, the mark text and a post count.
 */
package com.cydario.main.ui.activity.trends.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.main.R
import com.cydario.main.model.TalkModel

/**
 *
 * @Description: 话题adapter
 */
class SelectTalkAdapter : BaseQuickAdapter<TalkModel,BaseViewHolder>(R.layout.item_trends_talk_layout){
    override fun convert(holder: BaseViewHolder, item: TalkModel) {
        holder.getView<ImageView>(R.id.ivImage).loadCorners(item.subjectImg,8.dip2px())
        holder.setText(R.id.tvName,item.subjectName)
        holder.setText(R.id.tvInfo,item.mark)
        // The count is shown with its suffix even when it is zero, so 0 gives 0条动态.
        holder.setText(R.id.tvCount,"${item.dynamicNum}条动态")
    }

}
