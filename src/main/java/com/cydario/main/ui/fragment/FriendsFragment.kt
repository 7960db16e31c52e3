package com.cydario.main.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.velretia.socket.xmpp.FriendApply
import com.velretia.socket.xmpp.UserManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.fragment.BaseDbFragment
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.tri.bus.LiveEvent
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.main.R
import com.cydario.main.adapter.friends.FriendAdapter
import com.cydario.main.databinding.FragmentFriendsBinding
import com.cydario.main.ui.activity.friend.NewFriendActivity
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.main.ui.viewmodel.main.FiendViewModel
import kotlinx.coroutines.launch

/**
 * 通讯录（首页第二个标签）：新朋友入口（好友申请及其未读数）、好友按字母分组的分页列表、右侧字母条和好友数。
 */
class FriendsFragment : BaseDbFragment<FiendViewModel, FragmentFriendsBinding>() {

    internal val mAdapter: FriendAdapter by lazy { FriendAdapter() }

    internal val mManager by lazy { WrapContentLinearLayoutManager(requireContext()) }

    override fun getLayoutId(): Int = R.layout.fragment_friends

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.recyclerView.layoutManager = mManager
        mDatabind.recyclerView.adapter = mAdapter
        mDatabind.mLetterSideBar.setTextView(mDatabind.mFloatLetterView)
        mDatabind.mLetterSideBar.setOnTouchingLetterChangedListener { onLetterSelected(this, it) }
        // Pulling down asks the server for the friend list again; the list follows the database.
        mDatabind.mSmartRefreshLayout.setOnRefreshListener { mViewModel.queryFriends() }
        // 新朋友: the friend requests received, with the unread count until the screen is opened.
        mDatabind.root.findViewById<View>(R.id.applyLayout).setOnClickListener {
            startActivity(Intent(requireContext(), NewFriendActivity::class.java))
        }
        showApplyCount(FriendApply.getFriendApplyCount())
        SkinStyle.setMainFriendSkin(requireContext(), mDatabind)
    }

    override fun createObserver() {
        "update_skin_succ".observeBus(this, FriendsObserver(this, 0)::onChanged)
        LiveEventBus.get<Any>("UPDATE_ONLY_TOP_SHOW").observe(this, FriendsObserver(this, 1))
        FriendApply.unReadFriendTotalNum.observe(viewLifecycleOwner) { showApplyCount(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeGroupedContacts() }
                launch { observeContactCount() }
            }
        }
    }

    private fun showApplyCount(count: Int) {
        mDatabind.root.findViewById<TextView>(R.id.tvUnReadCount).apply {
            text = count.toString()
            setKtxVisible(count > 0)
        }
    }

    companion object {
        @JvmStatic
        fun onSkinChanged(fragment: FriendsFragment, event: LiveEvent) {
            SkinStyle.setMainFriendSkin(fragment.requireContext(), fragment.mDatabind)
            fragment.mAdapter.notifyDataSetChanged()
        }

        /** The "only-name friends first" setting changed (1 = on). */
        @JvmStatic
        fun onOnlyTopChanged(fragment: FriendsFragment, value: Int?) {
            fragment.mViewModel.isOnlyTop.value = value == 1
        }

        /** The letter bar was touched: scroll to the first friend of that letter. */
        @JvmStatic
        fun onLetterSelected(fragment: FriendsFragment, letter: String) {
            val position = fragment.mViewModel.existMap[letter] ?: return
            fragment.runInLifeCycleIO {
                val index = UserManager.instance.getCountBeforeLetter(letter) + position
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    fragment.scrollToPositionIfInRange(index)
                }
            }
        }
    }
}
