/*
 * Fills the chat section of the global search screen from activity.chatData, running as a
 * coroutine body that does not use its scope. A null or empty list hides the section and stops
 * there. Otherwise the section is shown, a "look more" label appears above three results, and a
 * BaseQuickAdapter is set on the section's RecyclerView. Each RecentContact row shows the avatar,
 * and the nickname and matched content with activity.word highlighted; tapping a row calls
 * activity.startChat.
 */
package com.cydario.main.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.main.R

import kotlinx.coroutines.CoroutineScope

import socket.db.model.RecentContact

class GlobalSearchActivityGetChatClosure3(val activity: GlobalSearchActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null and empty lists both hide the section, and the RecyclerView's adapter is left
        // unchanged.
        if (activity.chatData.isNullOrEmpty()) {
            activity.findViewById<LinearLayout>(R.id.layoutLable).gone()
            return
        }
        // Four contacts give three rows plus this label; nothing here hides the label when there
        // are three or fewer.
        if (activity.chatData!!.size > 3) {
            activity.findViewById<TextView>(R.id.lookMoreLable).visible()
        }

        activity.findViewById<LinearLayout>(R.id.layoutLable).visible()
        val mRecyclerView = activity.findViewById<RecyclerView>(R.id.mRecyclerViewRe)
        // The non-null assertion relies on the early return above.
        mRecyclerView.adapter = object :
            BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_global_search_user, activity.chatData!!) {

            // Only the first three results are listed here
            override fun getItemCount(): Int {
                return if (data.size > 3) {
                    3
                } else {
                    data.size
                }
            }

            override fun convert(holder: BaseViewHolder, item: RecentContact) {
                val tvName: TextView = holder.getView(R.id.tvName)
                val tvId: TextView = holder.getView(R.id.tvId)
                ZMImageLoader.Builder().apply {
                    target = holder.getView<ImageView>(R.id.ivAvatar)
                    url = item.fromAvatar
                }.build()

                // toString() shows a null nickname as the text "null".
                tvName.setSearchSpanColor(
                    item.fromNickname.toString(),
                    activity.word
                )
                // Rows are recycled, so both branches set the second line's visibility explicitly.
                if (item.searchContent.isEmptyBase()) {
                    tvId.gone()
                } else {
                    tvId.visible()
                    tvId.setSearchSpanColor(
                        item.searchContent.toString(),
                        activity.word
                    )
                }
                holder.itemView.setOnClickListener {
                    // A null nickname is passed on as an empty string, and the session type comes
                    // from the contact itself.
                    activity.startChat(item.contactId, item.sessionType,item.fromNickname?:"")
                }
            }
        }
    }
}
