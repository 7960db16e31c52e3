package com.cydario.main.adapter.friends

import android.widget.CheckBox
import androidx.lifecycle.MutableLiveData
import app.contact.SortEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.constant.OnSelectFriendListener

/**
 * Friends sorted by the letter of their shown name (SortEntry of User), for picking friends: with
 * [setSelectFriend] a tap ticks the friend (only one with [setSingle]) and tells the listener; the
 * typed search [words] are marked in the names.
 */
class FriendSelectAdapter(
    data: MutableList<SortEntry>,
    private val words: MutableLiveData<CharSequence>
) : BaseQuickAdapter<SortEntry, BaseViewHolder>(R.layout.item_friend_laayout, data) {

    private var isSelectFriend = false

    var isSingle = false
        private set

    var selectListener: OnSelectFriendListener? = null

    fun setSelectFriend(select: Boolean) {
        isSelectFriend = select
    }

    fun setSingle(single: Boolean) {
        isSingle = single
    }

    /** The first position whose sort letter is [section], or -1. */
    fun getPositionForSection(section: Char): Int =
        data.indexOfFirst { it.sortLetter?.firstOrNull()?.uppercaseChar() == section }

    override fun convert(holder: BaseViewHolder, item: SortEntry) {
        val user = item.data as User
        holder.getView<NameStyleTextView>(R.id.tv_name).setSearchSpanColor(user.showName, words.value?.toString() ?: "")
        holder.setGone(R.id.tvName, true)
        holder.setGone(R.id.ivDelete, true)
        holder.setText(R.id.tv_online, "ID:${user.account}")
        holder.getView<HeadImageView>(R.id.iv_avatar).loadPortrait(user.portrait, user.id, user.pendantUrl)
        val checkBox = holder.getView<CheckBox>(R.id.mCheckBox)
        checkBox.setKtxVisible(isSelectFriend)
        checkBox.isChecked = user.isSelect
        holder.itemView.setOnClickListener {
            if (!isSelectFriend) return@setOnClickListener
            if (isSingle) {
                data.forEach { (it.data as User).isSelect = false }
                user.isSelect = true
            } else {
                user.isSelect = !user.isSelect
            }
            checkBox.isChecked = user.isSelect
            selectListener?.onSelectFriend(user)
        }
    }
}
