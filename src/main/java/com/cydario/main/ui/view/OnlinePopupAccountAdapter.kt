/*
 * Binds the popup's account list to avatar items: an entry with an empty userId shows the
 * add-account icon, and a check mark appears only on the entry whose userId matches the current
 * user. A tap on the last position opens login with type 101, a tap on another account switches to
 * it through the popup, and every tap closes the popup.
 */
package com.cydario.main.ui.view

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talbefen.messaging.viewmodel.ItemClickListener
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.uikit.model.Account
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.alibaba.android.arouter.launcher.ARouter

class OnlinePopupAccountAdapter(
    private val list: MutableList<Account>,
    private val popup: OnlinePopup,
    itemLayoutId: Int
) : BaseQuickAdapter<Account, BaseViewHolder>(itemLayoutId, list) {

    override fun convert(holder: BaseViewHolder, item: Account) {
        val ivAvatar = holder.getView<HeadImageView>(R.id.ivAvatar)
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)

        // The blank entry that the popup appends has an empty userId and so gets the add icon
        // instead of a head image.
        if (item.userId.isEmptyBase()) {
            ivAvatar.loadAvatar(
                0,
                R.mipmap.add_account_icon,
                "account"
            )
        } else {
            ivAvatar.loadHead(item.portrait, item.userId)
        }

        // Only the entry whose userId equals the current user is marked as selected.
        ivSelect.setKtxVisible(item.userId == userId)
        ivAvatar.setOnClickListener(
            ItemClickListener(
                holder,
                list,
                item,
                popup
            )
        )
    }

    companion object {
        /**
         * The add entry is found by position rather than by userId. Tapping the current account
         * switches nothing, but the popup still closes.
         */
        @JvmStatic fun handleAccountClick(
            holder: BaseViewHolder,
            list: List<Account>,
            account: Account,
            popup: OnlinePopup,
            view: View
        ) {
            // the last item is the "add account" entry
            if (holder.bindingAdapterPosition == list.size - 1) {
                ARouter.getInstance()
                ARouter.getInstance().build("/sign/Login").withInt("type", 101).navigation()
            } else if (account.userId != userId) {
                popup.changeAccount(account)
            }
            popup.dismiss()
        }
    }
}
