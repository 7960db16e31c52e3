/*
 * Shows the blacklisted users in a list without paging. Loading asks the view model for the list,
 * a long press asks it to take the pressed user off the blacklist after a confirm dialog, and a
 * tap opens that user's profile. Results come back through uiState: a returned list replaces the
 * items, and a returned user is removed from them.
 */
package com.cydario.me.ui.activity.setting.privacy

import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.PrivacySetViewModel
import kotlinx.coroutines.flow.collectLatest

class BlacklistActivity : BaseRecyclerActivity<User, PrivacySetViewModel>() {

    private val adapter: BlacklistAdapter = BlacklistAdapter(R.layout.item_black_list)

    override fun buildViews() {
        setTitle("黑名单")
        // getBlacklist takes no page argument, so load-more stays off.
        setEnableLoadMore(false)
        setAdapter(adapter)
        setOnItemLongClick {
            val string = this.getString(com.cydario.commonlib.R.string.ok)
            showMessageBottomDialog("您确定将此人移除黑名单吗?", string, object : ICustomDialog {
                override fun cancel() {

                }

                override fun confirm() {
                    // it is the long-pressed position. The item is looked up only on confirm, and
                    // the view model's answer arrives later as uiState.blacklist.
                    mViewModel.blacklist(getPositionItem(it))
                }

            })
        }
        setOnItemClick {
            val friendId: String = getPositionItem(it).id
            startUserInfo(friendId)
            // Watching starts only once the profile is opened, so a later update to that user's
            // record refreshes this list.
            observerUser(friendId)
        }
    }

    // Reloads the blacklist whenever the opened user's record changes
    private fun observerUser(id: String) {
        runInLifeCycle {
            // collectLatest cancels an unfinished handler when a newer record is emitted, and each
            // emission re-requests the full list.
            UserManager.getInstance().getByFriendIdFlow(id).collectLatest {
                mViewModel.getBlacklist()
            }
        }
    }

    override fun loadData() {
        mViewModel.getBlacklist()
    }

    override fun createObserver() {
        // The three fields are checked one after another rather than as alternatives, so one state
        // can both refresh the list and show a message.
        mViewModel.uiState.observe(this) { uiState ->
            uiState.getBlacklist?.let {
                submitList(it)
            }
            uiState.blacklist?.let {
                toast("移除成功")
                // it is the User the view model sent back, and this drops that item from the
                // adapter's current list.
                remove(it)
            }
            uiState.showError?.let {
                toast(it)
            }
        }
    }
}
