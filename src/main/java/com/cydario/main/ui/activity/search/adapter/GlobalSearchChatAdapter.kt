/*
 * Binds recent-contact search hits into the shared search-row layout, showing nickname and
 * portrait through the loadNickName and loadPortrait helpers, plus an optional line of matched
 * content. Unless isMore is set, the list shows only its first three entries, as in the team and
 * user adapters.
 */
package com.cydario.main.ui.activity.search.adapter

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.constant.loadNickName
import com.cydario.main.constant.loadPortrait

class GlobalSearchChatAdapter(chatData: MutableList<RecentContact>, val word: MutableLiveData<String>, val isMore:Boolean= false) : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_global_search_user, chatData) {

    /**
     * Caps the visible rows: with 10 results and isMore false only 3 rows appear, and with isMore
     * true all 10 do.
     */
    override fun getItemCount(): Int {
        return if (data.size>3&&!isMore)
            3
        else{
            data.size
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        val name= holder.getView<NameStyleTextView>(R.id.tvName)
        val id= holder.getView<TextView>(R.id.tvId)
        val ivAvatar= holder.getView<HeadImageView>(R.id.ivAvatar)
        item.loadNickName(name)
        ivAvatar.loadPortrait(item)
        // When a row has no search content, the second line is hidden instead of being left blank.
        if(item.searchContent.isEmptyBase())  {
            id.gone()
        } else {
            id.visible()
            id.text=item.searchContent
        }

    }
}
