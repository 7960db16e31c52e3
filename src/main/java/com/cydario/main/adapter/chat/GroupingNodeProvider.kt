/*
 * Renders the header row of an expandable grouping list, showing the group name and an arrow icon
 * that reflects whether the node is expanded. When a skin is configured, its navbar tint colours
 * the title and arrow; otherwise white, dark-grey and grey defaults are restored. Tapping the row
 * toggles its children through the owning node adapter, and tapping the select label opens
 * ChatGroupingActivity.
 */
package com.cydario.main.adapter.chat

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.main.R
import com.cydario.main.model.GroupingNode
import com.cydario.main.ui.activity.grouping.ChatGroupingActivity
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.main.ui.skin.toSkinColorInt

class GroupingNodeProvider() : BaseNodeProvider() {

    /**
     * Type 0 must differ from the contact provider's type 1 so the node adapter sends header and
     * contact nodes to the right provider.
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.item_grouping_title

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as GroupingNode
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        tvTitle.text = node.name
        val tvSelect = helper.getView<TextView>(R.id.tvSelect)
        val rightCtv = helper.getView<ImageView>(R.id.next)
        rightCtv.setImageResource(if (node.isExpanded) R.mipmap.address_add_ico_openup else R.mipmap.address_add_ico_packup)
        //主题更换
        if (ConfigOptions.skin != null) {
            // The background is cleared so the skin shows through; the else branch sets white
            // again because holders are reused.
            helper.itemView.background = null
            val themeColor = ConfigOptions.skin!!.navbar.tintColor.toSkinColorInt()
            tvTitle.setTextColor(themeColor)
            SkinStyle.setDrawableTintColor(themeColor, rightCtv)
        } else {
            helper.itemView.setBackgroundColor(getKtxColor(com.cydario.baselib.R.color.white))
            tvTitle.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
            SkinStyle.setDrawableTintColor(getKtxColor(com.cydario.commonlib.R.color.color_999999), rightCtv)
        }
        helper.itemView.setOnClickListener {
            try {
                // The position is read when the click happens so the current row is toggled; any
                // exception from the toggle is swallowed.
                getAdapter()?.expandOrCollapse(helper.bindingAdapterPosition)
            } catch (e: Exception) {
            }
        }
        tvSelect.setOnClickListener {
            context.startActivity(Intent(context, ChatGroupingActivity::class.java))
        }
    }
}
