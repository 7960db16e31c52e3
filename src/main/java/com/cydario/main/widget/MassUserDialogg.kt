/*
 * Bottom popup that lists mass-message users in a vertical RecyclerView, each row showing an
 * avatar and a styled name, where tapping a row opens that user's profile.
 */
package com.cydario.main.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.MassUser
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class MassUserDialogg(context: Context, val list: List<MassUser>) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_mass_user_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        // The adapter gets a mutable copy of list, so changes to the adapter's data leave the
        // caller's list untouched.
        val adapter = object : BaseQuickAdapter<MassUser, BaseViewHolder>(
            R.layout.item_trends_look_user, list.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: MassUser) {
                val headImageView = holder.getView<HeadImageView>(R.id.ivAvatar)
                val avatar = item.avatar
                // The avatar size of 40 is converted from dp to pixels, and the user id is passed
                // along with the avatar.
                headImageView.loadAvatar(40.dip2px(), avatar, item.userId)

                val nameTextView = holder.getView<NameStyleTextView>(R.id.tvName)
                nameTextView.setText(item.name)
                nameTextView.setPadding(8.dip2px(), 0, 0, 0)
                // The listener is set on each bind and captures this row's item, so a recycled row
                // opens the user it currently shows.
                holder.itemView.setOnClickListener {
                    startUserInfo(item.userId)
                }

            }

        }
        mRecyclerView.adapter = adapter

    }
}
