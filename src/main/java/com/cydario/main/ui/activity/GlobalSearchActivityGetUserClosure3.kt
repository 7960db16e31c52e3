/*
 * Fills the user section of the global search screen from activity.userData, in the same way as
 * the chat and team sections. A null or empty list hides the section, more than three users show
 * the "look more" label, and the adapter lists at most three rows. Each User row shows the
 * portrait, the highlighted display name and the account after a fixed label. A tap opens a
 * one-to-one session.
 */
package com.cydario.main.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.main.R

import kotlinx.coroutines.CoroutineScope

import socket.db.model.User

class GlobalSearchActivityGetUserClosure3(val activity: GlobalSearchActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null and empty lists both hide the section and skip setting an adapter.
        if (activity.userData.isNullOrEmpty()) {
            activity.findViewById<LinearLayout>(R.id.layoutUser).gone()
            return
        }
        if (activity.userData!!.size > 3) {
            activity.findViewById<TextView>(R.id.lookMoreUser).visible()
        }
        activity.findViewById<LinearLayout>(R.id.layoutUser).visible()
        val mRecyclerView = activity.findViewById<RecyclerView>(R.id.mRecyclerViewUser)
        // The non-null assertion relies on the early return above.
        mRecyclerView.adapter = object :
            BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_global_search_user, activity.userData!!) {

            // Only the first three results are listed here
            override fun getItemCount(): Int {
                // With 5 users this returns 3; with 2 users it returns 2.
                return if (data.size > 3) {
                    3
                } else {
                    data.size
                }
            }

            override fun convert(holder: BaseViewHolder, item: User) {
                val tvName: TextView = holder.getView(R.id.tvName)
                val tvId: TextView = holder.getView(R.id.tvId)
                tvName.setSearchSpanColor(
                    item.showName,
                    activity.word
                )
                // This adapter never hides tvId, so the account line shows on every row.
                tvId.setSearchSpanColor(
                    "ID:" + item.account,
                    activity.word
                )
                ZMImageLoader.Builder().apply {
                    target = holder.getView<ImageView>(R.id.ivAvatar)
                    url = item.portrait
                }.build()
                holder.itemView.setOnClickListener {
                    // Users open with the P2P session type, keyed by the user's id.
                    activity.startChat(item.id, SessionTypeEnum.P2P.value,item.showName)
                }
            }
        }
    }
}
