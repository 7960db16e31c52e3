/*
 * Fills the team section of the global search screen from activity.teamData, with the same steps
 * as the chat section. A null or empty list hides the section. Otherwise the section is shown, the
 * "look more" label appears above three results, and an adapter limited to three rows is attached.
 * Each TeamModel row shows the cover image, the highlighted team name and, when present, the
 * included text after a fixed prefix. Tapping a row opens a session of the Team type.
 */
package com.cydario.main.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.main.R

import kotlinx.coroutines.CoroutineScope

import socket.db.model.TeamModel

class GlobalSearchActivityGetTeamClosure3(val activity: GlobalSearchActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.teamData.isNullOrEmpty()) {
            activity.findViewById<LinearLayout>(R.id.layoutTeam).gone()
            return
        }
        // Seven teams give three rows and a visible label.
        if (activity.teamData!!.size > 3) {
            activity.findViewById<TextView>(R.id.lookMoreTeam).visible()
        }
        activity.findViewById<LinearLayout>(R.id.layoutTeam).visible()
        val mRecyclerView = activity.findViewById<RecyclerView>(R.id.mRecyclerViewTeam)
        // The non-null assertion relies on the early return above.
        mRecyclerView.adapter = object :
            BaseQuickAdapter<TeamModel, BaseViewHolder>(R.layout.item_global_search_user, activity.teamData!!) {

            // Only the first three results are listed here
            override fun getItemCount(): Int {
                return if (data.size > 3) {
                    3
                } else {
                    data.size
                }
            }

            override fun convert(holder: BaseViewHolder, item: TeamModel) {
                val tvName: TextView = holder.getView(R.id.tvName)
                val tvId: TextView = holder.getView(R.id.tvId)
                tvName.setSearchSpanColor(
                    item.name,
                    activity.word
                )
                ZMImageLoader.Builder().apply {
                    target = holder.getView<ImageView>(R.id.ivAvatar)
                    url = item.cover
                }.build()
                // Both branches set visibility because rows are recycled between items.
                if (item.includeText.isEmptyBase()) {
                    tvId.gone()
                } else {
                    tvId.visible()
                    // The prefix is joined before highlighting, so the text passed in is the
                    // prefix followed by includeText.
                    tvId.setSearchSpanColor("包含:" + item.includeText, activity.word)
                }

                holder.itemView.setOnClickListener {
                   // The session type is always Team, and the team's id and name are passed on.
                   activity.startChat(item.id,SessionTypeEnum.Team.value,item.name)
                }
            }
        }
    }
}
