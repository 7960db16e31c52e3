/*
 * Shows the full result list for one global-search category and lets the user open a result.
 * onViewCreated puts the query extra into the view model's word and the search box, then picks one
 * list by type. That step builds the adapter from the current LiveData value and observes that
 * LiveData. search() then reloads the same category on IO. Observed updates replace the adapter's
 * data, and on the main thread search() sets the title and hides the loading view. Item clicks
 * read the tapped row back from the same LiveData, so row positions and LiveData indices must stay
 * aligned.
 */
package com.cydario.main.ui.activity.search

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.main.R
import com.cydario.main.constant.startSysAccount
import com.cydario.main.databinding.ActivityGlobalSearchMoreBinding
import com.cydario.main.ui.activity.search.adapter.GlobalSearchChatAdapter
import com.cydario.main.ui.activity.search.adapter.GlobalSearchTeamAdapter
import com.cydario.main.ui.activity.search.adapter.GlobalSearchUserAdapter
import com.cydario.main.ui.viewmodel.GlobalSearchViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlobalSearchMoreActivity :
    BaseVBActivity<ActivityGlobalSearchMoreBinding, GlobalSearchViewModel>() {

    /**
     * Read once from the launching intent and fixed for the activity's life; any value other than
     * 0 or 1, including a missing extra, falls through to the chat-record branches.
     */
    private val type by lazy {
        /**
         * 0显示联系人信息
         * 1显示群聊信息
         * 2显示聊天记录
         */
        intent.getIntExtra("type", 0)
    }

    private fun loadUserList() {
        // The !! requires the view model to hold a user list before this runs; a null value throws
        // here, before any search has started.
        val data = mViewModel.userData.value!!
        val adapter = GlobalSearchUserAdapter(data, mViewModel.word, true)
        vb.mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> userItemClick(position) }
        // Observing with this activity as owner ties updates to its lifecycle; each new list
        // emitted by search() replaces the adapter contents.
        mViewModel.userData.observe(this) {
            setUserList(adapter, it)
        }
    }

    private fun userItemClick(position: Int) {
        // Uses the LiveData's current list rather than the adapter's copy; both are the same list
        // after each setUserList call.
        val user = mViewModel.userData.value!![position]
        mViewModel.startChat(this, user.id, SessionTypeEnum.P2P.value, user.showName)
    }

    private fun setUserList(adapter: GlobalSearchUserAdapter, it: MutableList<User>) {
        adapter.setNewInstance(it)
    }

    private fun getTeam() {
        val data = mViewModel.teamData.value!!
        val adapter = GlobalSearchTeamAdapter(data, mViewModel.word, true)
        vb.mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> teamItemClick(position) }
        mViewModel.teamData.observe(this) {
            setTeamList(adapter, it)
        }
    }

    private fun teamItemClick(position: Int) {
        val group = mViewModel.teamData.value!![position]
        mViewModel.startChat(this, group.id, SessionTypeEnum.Team.value, group.name)
    }

    private fun setTeamList(adapter: GlobalSearchTeamAdapter, it: MutableList<Group>) {
        adapter.setNewInstance(it)
    }

    private fun getChat() {
        val data = mViewModel.chatData.value!!
        val adapter = GlobalSearchChatAdapter(data, mViewModel.word, true)
        vb.mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> chatItemClick(position) }
        mViewModel.chatData.observe(this) {
            setChatList(adapter, it)
        }
    }

    private fun chatItemClick(position: Int) {
        val recent = mViewModel.chatData.value!![position]
        // Only when startSysAccount returns false does the tap open ChatRecordActivity; a true
        // result means that call already handled the contact.
        if (!startSysAccount(recent)) {
            val intent = Intent(this, ChatRecordActivity::class.java)
            // The current search word is forwarded so the record screen can work with the same
            // query.
            intent.putExtra("id", recent.contactId)
            intent.putExtra("word", mViewModel.word.value)
            intent.putExtra("name", recent.getFromNick())
            intent.putExtra("type", recent.sessionType)
            startActivity(intent)
        }
    }

    private fun setChatList(adapter: GlobalSearchChatAdapter, it: MutableList<RecentContact>) {
        adapter.setNewInstance(it)
    }

    /**
     * Empty because each list loader registers its own observer once the adapter exists.
     */
    override fun createObserver() {

    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_global_search_more
    }

    override fun viewBinding(): ActivityGlobalSearchMoreBinding {
        return ActivityGlobalSearchMoreBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.tvCancel.setOnClickListener { finishClick(it) }
        vb.mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Seeds the view model's word before any adapter is built, since every adapter is
        // constructed with mViewModel.word.
        mViewModel.word.value = intent.getStringExtra("word").toString()
        vb.etSearch.setText(mViewModel.word.value)
        vb.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search action is always consumed; with an empty word it updates the stored
                // word but skips the reload. Other actions return false and pass through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mViewModel.word.value = vb.etSearch.text.toString()
                    if (!mViewModel.word.value.isEmptyBase()) {
                        search()
                    }
                    return true
                }
                return false
            }
        })
        // This must run before search() so the observer exists when the reload posts new data.
        if (type == 0) {
            loadUserList()
        } else if (type == 1) {
            getTeam()
        } else {
            getChat()
        }
        // The initial search runs even when the list already had data, so results reflect the
        // passed word.
        search()
    }

    private fun finishClick(it: View) {
        finish()
    }

    private fun search() {
        showLoading()
        // Loading runs on the IO side; the catch keeps a failing load from skipping the
        // main-thread block below, so the loading view is always dismissed.
        runInLifeCycleIO {
            try {
                if (type == 0) {
                    mViewModel.loadUser(true)
                } else if (type == 1) {
                    mViewModel.loadTeam(true)
                } else {
                    mViewModel.loadChat(true)
                }
            } catch (e: Exception) {
                // A failed load still updates the title and hides the loading view below
            }
            // View updates must happen on the main thread, so the title and loading state switch
            // back here after the load.
            withContext(Dispatchers.Main) {
                if (type == 0) {
                    vb.tvType.text = "联系人"
                } else if (type == 1) {
                    vb.tvType.text = "群聊"
                } else {
                    vb.tvType.text = "聊天记录"
                }
                dismissLoading()
            }
        }
    }

}
