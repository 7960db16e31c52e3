package com.cydario.main.ui.activity.trends.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.model.contact.Friend

/**
 * What the moments lists (one column and two columns) share: posts that load more at the end,
 * and, for one user's list, that user, shown for posts that come without their author.
 */
abstract class BaseTrendsAdapter(layoutResId: Int) :
    BaseQuickAdapter<TrendsModel, BaseViewHolder>(layoutResId), LoadMoreModule {

    internal var user: Friend? = null

    fun setUser(user: Friend?) {
        this.user = user
    }

    fun getUser(): Friend? = user
}
