/*
 * Binds user search hits into the shared search-row layout: display name and account ID, each
 * highlighted against the search word read from the LiveData when the row is bound, followed by
 * the user's name style and portrait.
 */
package com.cydario.main.ui.activity.search.adapter

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class GlobalSearchUserAdapter(chatData: MutableList<User>, val word: MutableLiveData<String>, val isMore:Boolean= false) : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_global_search_user, chatData) {
    /**
     * Same three-row cap as the other search adapters; setting isMore lifts it.
     */
    override fun getItemCount(): Int {
        return if (data.size>3&&!isMore)
            3
        else{
            data.size
        }
    }

    override fun convert(holder: BaseViewHolder, item: User) {
        val name= holder.getView<NameStyleTextView>(R.id.tvName)
        val ivAvatar= holder.getView<HeadImageView>(R.id.ivAvatar)
        val id= holder.getView<TextView>(R.id.tvId)
        name.setSearchSpanColor(
            item.showName,
            word.value.toString()
        )
        id.setSearchSpanColor(
            "ID:${item.account}",
            word.value.toString()
        )
        // Applied after both highlighted texts are set, and the ID view is passed along with the
        // user's span data.
        name.setLiangStyle(SpanVo.obtain(item), arrayOf(id))
        ivAvatar.loadHead(item.portrait, item.id)

    }
}
