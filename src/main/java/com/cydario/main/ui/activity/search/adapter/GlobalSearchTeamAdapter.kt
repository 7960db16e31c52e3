/*
 * Binds group search hits into the shared search-row layout: the group name and group number, both
 * highlighted against the current search word, plus the group's special-number name style and its
 * cover as avatar. The search word is read from the LiveData at bind time, so each row reflects
 * whatever value it holds when the row is drawn.
 */
package com.cydario.main.ui.activity.search.adapter

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.Group
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class GlobalSearchTeamAdapter(chatData: MutableList<Group>, val word: MutableLiveData<String>, val isMore:Boolean= false) :
    BaseQuickAdapter<Group, BaseViewHolder>(R.layout.item_global_search_user, chatData) {
    /**
     * Shows at most three groups unless isMore is set, in which case all of them appear.
     */
    override fun getItemCount(): Int {
        return if (data.size>3&&!isMore)
            3
        else{
            data.size
        }
    }

    override fun convert(holder: BaseViewHolder, item: Group) {
        val name= holder.getView<NameStyleTextView>(R.id.tvName)
        val id= holder.getView<TextView>(R.id.tvId)

        var showName = item.showName
        // Names longer than 8 characters are cut to their first 8 plus "...", so a 12-character
        // name shows as 11 characters. Highlighting then runs on this shortened text.
        if (showName.isNotBlank() && showName.length > 8) {
            showName = showName.substring(0, 8) + "..."
        }
        name.setSearchSpanColor(
            showName,
            word.value.toString()
        )
        name.setTeamLiangStyle(
            SpanTeamVo.obtain(
                item.id,
                item.beautifulNumber,
                item.groupMaxCount,
                item.nicknameEmoji,
                item.nicknameColour
            )
        )

       holder.getView<HeadImageView>(R.id.ivAvatar).loadHead(item.cover, item.id)

        id.setSearchSpanColor(
            "ID:${item.groupNo}",
            word.value.toString()
        )
    }
}
