package com.cydario.main.ui.activity.search

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.main.constant.startSysAccount
import com.cydario.main.databinding.ActivityGlobalSearchBinding
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import com.cydario.main.ui.activity.search.adapter.GlobalSearchChatAdapter
import com.cydario.main.ui.activity.search.adapter.GlobalSearchTeamAdapter
import com.cydario.main.ui.activity.search.adapter.GlobalSearchUserAdapter
import com.cydario.main.ui.viewmodel.GlobalSearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 全局搜索: contacts, groups and chat records matching the typed word, three of each; "more"
 * opens the whole list of one kind, and a network search looks for people and groups by the word.
 */
class GlobalSearchActivity : BaseVBActivity<ActivityGlobalSearchBinding, GlobalSearchViewModel>() {

    private lateinit var userAdapter: GlobalSearchUserAdapter
    private lateinit var teamAdapter: GlobalSearchTeamAdapter
    private lateinit var chatAdapter: GlobalSearchChatAdapter

    override fun viewBinding(): ActivityGlobalSearchBinding = ActivityGlobalSearchBinding.inflate(layoutInflater)

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.mNestedScrollView.gone()
        vb.tvCancel.setOnClickListener { onBackClick(this, it) }
        vb.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.word.value = vb.etSearch.text.toString()
                true
            } else false
        }
        vb.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.word.value = s?.toString() ?: ""
            }
        })
        userAdapter = GlobalSearchUserAdapter(mViewModel.userData.value!!, mViewModel.word)
        teamAdapter = GlobalSearchTeamAdapter(mViewModel.teamData.value!!, mViewModel.word)
        chatAdapter = GlobalSearchChatAdapter(mViewModel.chatData.value!!, mViewModel.word)
        vb.mRecyclerViewUser.layoutManager = LinearLayoutManager(this)
        vb.mRecyclerViewTeam.layoutManager = LinearLayoutManager(this)
        vb.mRecyclerViewRe.layoutManager = LinearLayoutManager(this)
        vb.mRecyclerViewUser.adapter = userAdapter
        vb.mRecyclerViewTeam.adapter = teamAdapter
        vb.mRecyclerViewRe.adapter = chatAdapter
        userAdapter.setOnItemClickListener { a, v, p -> onUserItemClick(this, a, v, p) }
        teamAdapter.setOnItemClickListener { a, v, p -> onTeamItemClick(this, a, v, p) }
        chatAdapter.setOnItemClickListener { a, v, p -> onChatItemClick(this, a, v, p) }
        vb.tvNetwordFind.setOnClickDelayedListener {
            startActivity(Intent(this, SearchFriendActivity::class.java).putExtra("word", mViewModel.word.value))
        }
        vb.lookMoreUser.setOnClickDelayedListener { openMore(0) }
        vb.lookMoreTeam.setOnClickDelayedListener { openMore(1) }
        vb.lookMoreLable.setOnClickDelayedListener { openMore(2) }
    }

    override fun createObserver() {
        mViewModel.word.observe(this) { onWordChanged(this, it) }
        mViewModel.userData.observe(this) { onUserListChanged(this, userAdapter, it) }
        mViewModel.teamData.observe(this) { onTeamListChanged(this, teamAdapter, it) }
        mViewModel.chatData.observe(this) { onChatListChanged(this, chatAdapter, it) }
    }

    private fun openMore(type: Int) {
        startActivity(
            Intent(this, GlobalSearchMoreActivity::class.java).putExtra("type", type).putExtra("word", mViewModel.word.value)
        )
    }

    /** The three previews for the word; the results area shows once they are in. */
    private fun search() {
        showLoading()
        runInLifeCycleIO {
            mViewModel.loadUser()
            mViewModel.loadTeam()
            mViewModel.loadChat()
            withContext(Dispatchers.Main) { GlobalSearchResultUpdate(this@GlobalSearchActivity).update() }
        }
    }

    companion object {
        @JvmStatic
        fun onWordChanged(activity: GlobalSearchActivity, word: String?) {
            if (word.isEmptyBase()) {
                activity.vb.mNestedScrollView.gone()
            } else {
                activity.search()
            }
        }

        @JvmStatic
        fun onBackClick(activity: GlobalSearchActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onUserListChanged(activity: GlobalSearchActivity, adapter: GlobalSearchUserAdapter, list: MutableList<User>) {
            adapter.setNewInstance(list)
            activity.vb.layoutUser.setKtxVisible(list.isNotEmpty())
            activity.vb.mRecyclerViewUser.setKtxVisible(list.isNotEmpty())
        }

        @JvmStatic
        fun onTeamListChanged(activity: GlobalSearchActivity, adapter: GlobalSearchTeamAdapter, list: MutableList<Group>) {
            adapter.setNewInstance(list)
            activity.vb.layoutTeam.setKtxVisible(list.isNotEmpty())
            activity.vb.mRecyclerViewTeam.setKtxVisible(list.isNotEmpty())
        }

        @JvmStatic
        fun onChatListChanged(activity: GlobalSearchActivity, adapter: GlobalSearchChatAdapter, list: MutableList<RecentContact>) {
            adapter.setNewInstance(list)
            activity.vb.layoutLable.setKtxVisible(list.isNotEmpty())
            activity.vb.mRecyclerViewRe.setKtxVisible(list.isNotEmpty())
        }

        @JvmStatic
        fun onUserItemClick(activity: GlobalSearchActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val user = activity.userAdapter.getItem(position)
            activity.mViewModel.startChat(activity, user.id, SessionTypeEnum.P2P.value, user.showName)
        }

        @JvmStatic
        fun onTeamItemClick(activity: GlobalSearchActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val group = activity.teamAdapter.getItem(position)
            activity.mViewModel.startChat(activity, group.id, SessionTypeEnum.Team.value, group.name)
        }

        /** A chat with matches opens its matching records; a system account opens its own screen. */
        @JvmStatic
        fun onChatItemClick(activity: GlobalSearchActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val recent = activity.chatAdapter.getItem(position)
            if (!activity.startSysAccount(recent)) {
                activity.startActivity(
                    Intent(activity, ChatRecordActivity::class.java)
                        .putExtra("id", recent.contactId)
                        .putExtra("word", activity.mViewModel.word.value)
                        .putExtra("name", recent.getFromNick())
                        .putExtra("type", recent.sessionType)
                )
            }
        }
    }
}
