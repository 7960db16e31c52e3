/*
 * Each call builds a new list adapter that writes each string item into the root view of its row
 * layout.
 */
package com.cydario.main.ui.activity.blessing

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.main.R

/**
 * Because it is a plain function object, it can be passed anywhere a factory lambda is expected,
 * and no adapter is shared between lists.
 */
internal object BlessingPwdAdapterFactory : () -> BaseQuickAdapter<String, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<String, BaseViewHolder> {
        return object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_blessing_pwd_layout) {
            override fun convert(holder: BaseViewHolder, item: String) {
                // 直接获取 TextView（短路避免 NPE）
                (holder.itemView as? TextView)?.text = item
            }
        }
    }
}
