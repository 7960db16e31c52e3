/*
 * Lets the user pick friends from the full mutual-friend list, which is sorted by name, indexed by
 * a letter side bar, filtered by search text and toggled by a select-all title. buildView loads
 * the friends on an IO coroutine, sorts them, then refills the view model's dataUser list on the
 * main thread; that list is the one the adapter was built with. The search observer hands the
 * adapter either dataUser or a filtered copy, and refreshData writes isSelectAll into every User
 * and updates the selectText label. Batch results from uiState either reload the list or clear the
 * selection. Until onBindViewModel creates the adapter, the observers' mAdapter calls do nothing.
 */
package com.cydario.main.ui.activity.assistant

import android.os.Bundle
import androidx.lifecycle.Observer
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.R as MainR
import com.cydario.main.adapter.friends.FriendSelectAdapter
import com.cydario.main.constant.OnSelectFriendListener
import com.cydario.main.databinding.MainActivityMannagerAllFriendLayoutBinding
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel
import app.contact.ContactSortUtils
import app.contact.SortEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ManagerAllFriendActivity :
    BaseDbActivity<ManagerRecentViewModel, MainActivityMannagerAllFriendLayoutBinding>() {
    private var mAdapter: FriendSelectAdapter? = null
    private val mLayoutManager by lazy { WrapContentLinearLayoutManager(this) }

    override fun createObserver() {
        // Filter the friend list by the search text
        mViewModel.words.observe(this, Observer { sequence ->
            val str = sequence.toString()
            // Empty search text gives the adapter back the full shared dataUser list.
            if (str.isEmptyBase()) {
                mAdapter?.setNewData(mViewModel.dataUser)
            } else {
                val list = arrayListOf<SortEntry>()
                mViewModel.dataUser.forEach {
                    val cur = it
                    // The match is a case-sensitive substring test on display name or account, so
                    // "an" matches "Dan" but not "DAN". Every entry's data is cast to User.
                    if ((cur.data as User).showName.contains(str) || (cur.data as User).account.contains(str)) {
                        list.add(cur)
                    }
                }
                mAdapter?.setNewData(list)
            }
        })

        mViewModel.uiState.observe(this, Observer {
            // This only shows the spinner; showError, buildView and other batch results dismiss it.
            if (it.showProgress) {
                showLoading()
            }
            it.groupBatchOperation?.apply {
                // 3 reloads the whole friend list
                if (this == 3) {
                    buildView()
                } else {
                    // Any batch result other than 3 turns select-all off. refreshData then clears
                    // isSelect on every User, and the spinner is dismissed.
                    mViewModel.isSelectAll = false
                    refreshData()
                    dismissLoading()
                }
            }
            // An error dismisses the spinner shown for showProgress and shows the message as a
            // toast.
            it.showError?.apply {
                dismissLoading()
                toast(this)
            }
        })
    }

    private fun buildView() {
        showLoading()
        runInLifeCycleIO {
            val data: List<User> =
                UserManager.getInstance().getAllDoubleFriends()
            val sortPosition = hashMapOf<String, Int>()
            // While sorting by showName, sortAndIndex fills sortPosition, and the same map is
            // later handed to the side bar.
            val sortData = ContactSortUtils.sortAndIndex(
                data,
                sortPosition
            ) { user -> (user as User).showName }
            // The list and views are only touched on the main thread.
            withContext(Dispatchers.Main) {
                dismissLoading()
                // The list is cleared and refilled in place rather than replaced, so the adapter
                // keeps the list object it was constructed with.
                mViewModel.dataUser.clear()
                mViewModel.dataUser.addAll(sortData as ArrayList<SortEntry>)
                mAdapter?.notifyDataSetChanged()
                db.sideBar.setExistMap(sortPosition)
            }
        }
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        mViewModel.type = 2
    }

    override fun getLayoutId(): Int = MainR.layout.main_activity_mannager_all_friend_layout

    override fun onBindViewModel(binding: MainActivityMannagerAllFriendLayoutBinding) {
        binding.viewModel = mViewModel
        // Swap the search label for the input field and open the keyboard
        binding.rootLayout.setOnClickListener {
            binding.tvSearchLabel.gone()
            val de = binding.etSearch
            de.visible()
            de.setFocusable(true)
            de.setFocusableInTouchMode(true)
            AppUtils.showSoftInput(this, de)
        }

        binding.sideBar.also {
            it.setTextView(binding.overlayTextView)
            // Jump to the first entry of the touched letter
            it.setOnTouchingLetterChangedListener { s ->
                val pos = mAdapter?.getPositionForSection(s[0]) ?: 0
                if (pos != -1)
                    mLayoutManager.scrollToPositionWithOffset(pos, 0)
            }

        }

        binding.recyclerView.also {
            it.layoutManager = mLayoutManager
            mAdapter = FriendSelectAdapter(mViewModel.dataUser, mViewModel.words)
            mAdapter?.setSelectFriend(true)
            mAdapter?.setSingle(false)
            it.adapter = mAdapter
            mAdapter?.selectListener = object : OnSelectFriendListener {
                override fun onSelectFriend(user: User?) {
                    // Deselecting any entry, or a null user, while select-all is on switches only
                    // the flag and label back. Other entries keep their isSelect value.
                    if (mViewModel.isSelectAll) {
                        if (user == null || !user.isSelect) {
                            mViewModel.isSelectAll = false
                            mViewModel.selectText.value = getString(R.string.select_all)
                        }
                    }
                }
            }
        }

        binding.titleTextView.setOnClickListener {
            // Each title tap flips select-all and applies it to every entry.
            mViewModel.isSelectAll = !mViewModel.isSelectAll
            refreshData()
        }
        // This starts the first load, once the adapter and side bar are wired up.
        buildView()
    }

    private fun refreshData() {
        if (mViewModel.isSelectAll) {
            mViewModel.selectText.value = getString(R.string.select_all_cancel)
        } else {
            mViewModel.selectText.value = getString(R.string.select_all)
        }
        // The flag is written to every entry in dataUser, including entries hidden by the current
        // search filter.
        mViewModel.dataUser.forEach {
            (it.data as User).isSelect = mViewModel.isSelectAll
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is dropped so the adapter no longer calls back into this activity.
        mAdapter?.selectListener = null
    }
}
