/*
 * Holds a factory that builds a new adapter for emoji names each time it is called, binding each
 * item into the nickname emoji row layout.
 */
package com.cydario.me.ui.activity

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.loadIcon
import com.cydario.main.model.EmojiName
import com.cydario.me.R

val EditUserInfoEmojiAdapterProvider: () -> BaseQuickAdapter<EmojiName, BaseViewHolder> = {
    object : BaseQuickAdapter<EmojiName, BaseViewHolder>(R.layout.item_nickname_emoji_layout) {
        /**
         * Each bind overwrites a recycled row: tvName gets item.mark and ivEmoji loads item.imgUrl
         * through loadIcon.
         */
        override fun convert(holder: BaseViewHolder, item: EmojiName) {
            holder.setText(R.id.tvName, item.mark)
            holder.getView<ImageView>(R.id.ivEmoji).loadIcon(item.imgUrl)
        }
    }
}
