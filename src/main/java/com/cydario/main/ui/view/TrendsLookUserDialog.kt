/*
 * Bottom sheet listing the users passed in list, each row showing an avatar and a styled name. The
 * title depends on type, and the close icon dismisses the sheet.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class TrendsLookUserDialog(context: Context, val list: List<User>, val type: Int) :
	BottomPopupView(context) {
	override fun getImplLayoutId() = R.layout.pop_trends_user_layout

	override fun onCreate() {
		val tvName: TextView = findViewById<TextView>(R.id.tvTitle)
		val mRecyclerView: RecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
		val ivClose: ImageView = findViewById<ImageView>(R.id.ivClose)
		ivClose.setOnClickListener { onCloseClick(it) }
		// Only type 2 gives the first title; every other value, including 0 or unexpected ones,
		// gives the second.
		if (type == 2) {
			tvName.text = "指定人不可见";
		} else {
			tvName.text = "指定人可见";
		}
		mRecyclerView.layoutManager = LinearLayoutManager(context)
		mRecyclerView.adapter = object :
			BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_trends_look_user, list.toMutableList()) {
			override fun convert(holder: BaseViewHolder, item: User) {
				val ivAvatar = holder.getView<HeadImageView>(R.id.ivAvatar)
				// The avatar is loaded at 40 dp converted to pixels, using the user's id, pendant
				// URL and portrait.
				ivAvatar.loadAvatar(item.id, com.cydario.commonlib.helper.dip2px(40), item.pendantUrl, item.portrait)
				// The name view is styled from a SpanVo built from the whole User object.
				holder.getView<NameStyleTextView>(R.id.tvName).setLiangStyle(SpanVo.obtain(item))
			}
		}
	}

	private fun onCloseClick(view: View) {
		dismiss()
	}
}
