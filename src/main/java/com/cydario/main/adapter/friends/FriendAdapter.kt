package com.cydario.main.adapter.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.contact.FriendItem
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

/**
 * The contacts list: friends from the local database page by page, a letter header before each new
 * first letter. A tap opens the friend's profile; in check mode ([setCheck]) it ticks the friend
 * instead (FriendItem.Item.isSelect).
 */
class FriendAdapter : PagingDataAdapter<FriendItem, BaseViewHolder>(DIFF) {

    private var isCheck = false

    fun setCheck(check: Boolean) {
        isCheck = check
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is FriendItem.Header) TYPE_HEADER else TYPE_FRIEND

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == TYPE_HEADER) R.layout.header_friend_layout else R.layout.item_friend_laayout
        return BaseViewHolder(inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is FriendItem.Header -> (holder.itemView as? ViewGroup)?.getChildAt(0)?.let {
                (it as TextView).text = if (item.letter == "~") "#" else item.letter
            }
            is FriendItem.Item -> bindFriend(holder, item)
            null -> Unit
        }
    }

    private fun bindFriend(holder: BaseViewHolder, item: FriendItem.Item) {
        val view = holder.itemView
        val friend = item.friend
        holder.getView<NameStyleTextView>(R.id.tv_name).setLiangStyle(SpanVo.obtain(friend))
        holder.getView<TextView>(R.id.tvName).setKtxVisible(false)
        holder.getView<TextView>(R.id.tv_online).text =
            view.context.getString(if (friend.online == 1) R.string.online else R.string.offline)
        holder.getView<HeadImageView>(R.id.iv_avatar).loadPortrait(friend.portrait, friend.id, friend.pendantUrl)
        holder.getView<View>(R.id.ivDelete).setKtxVisible(false)
        val checkBox = holder.getView<CheckBox>(R.id.mCheckBox)
        checkBox.setKtxVisible(isCheck)
        checkBox.isChecked = item.isSelect == true
        view.setOnClickListener {
            if (isCheck) {
                item.isSelect = item.isSelect != true
                checkBox.isChecked = item.isSelect == true
            } else {
                startUserInfo(friend.id)
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_FRIEND = 1

        val DIFF = object : DiffUtil.ItemCallback<FriendItem>() {
            override fun areItemsTheSame(oldItem: FriendItem, newItem: FriendItem): Boolean = when {
                oldItem is FriendItem.Header && newItem is FriendItem.Header -> oldItem.letter == newItem.letter
                oldItem is FriendItem.Item && newItem is FriendItem.Item -> oldItem.friend.id == newItem.friend.id
                else -> false
            }

            override fun areContentsTheSame(oldItem: FriendItem, newItem: FriendItem): Boolean = oldItem == newItem
        }
    }
}
