package com.cydario.main.ui.activity.team.ghose

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.main.R

/**
 * The self-help answer's keywords (at most three): a tap opens the keyword editor on that keyword,
 * the delete icon removes it (the list is the screen's own keyword list).
 */
class KeyWordAdapter(private val activity: AddWelcomeMsgActivity, layoutId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvName, item)
        holder.itemView.setOnClickListener {
            activity.startActivityForResult(
                Intent(activity, AddKeyWordsActivity::class.java)
                    .putExtra("index", holder.layoutPosition)
                    .putExtra("keyWord", item), 1111
            )
        }
        holder.getView<android.view.View>(R.id.ivDelete).setOnClickListener {
            removeAt(holder.layoutPosition)
        }
    }
}
