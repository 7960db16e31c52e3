/*
 * Shows a paged list of search results, either groups or users, depending on the search type
 * passed in the intent. onViewCreated copies the type and words into the view model, picks the
 * matching adapter and starts an automatic refresh. A refresh resets the page offset to 1 and
 * clears the visible list, a load-more raises the offset, and both then call searchFriend. Results
 * come back through the uiState observer, which stops the refresh animation and appends rows
 * through buildViews. Tapping a user opens their profile, the user's add button sends a friend
 * request, and tapping a group opens its detail screen.
 */
package com.cydario.main.ui.activity.friend

import org.jetbrains.anko.startActivity
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.logger.toastIcon
import com.cydario.main.R
import com.cydario.main.adapter.SearchTeamAdapter
import com.cydario.main.adapter.SearchUserAdapter
import com.cydario.main.constant.SearchType
import com.cydario.main.databinding.ActivityFindMoreBinding
import com.cydario.main.model.QueryFriendData
import com.cydario.main.ui.activity.find.GroupDetailActivity
import com.cydario.main.ui.viewmodel.AddFriendViewModel
import app.common2.HandlerPoster

class FindMoreActivity : BaseDbActivity<AddFriendViewModel, ActivityFindMoreBinding>(),
    OnRefreshLoadMoreListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_find_more
    }

    override fun onBindViewModel(binding: ActivityFindMoreBinding) {
        mViewModel
    }

    /**
     * The adapters wrap these same list objects, so clearing or appending here and then notifying
     * the adapter changes what is shown.
     */
    private val teamData by lazy { mutableListOf<TeamModel>() }
    private val userData by lazy { mutableListOf<User>() }
    private val teamAdapter by lazy { SearchTeamAdapter(teamData) }
    private val userAdapter by lazy { SearchUserAdapter(userData) }

    override fun createObserver() {
        // Each field of the state is checked on its own, so a single state can append results,
        // show the add-friend toast and show an error together.
        mViewModel.uiState.observe(this) { uiModel ->
            uiModel.queryByFriends?.let {
                // Stops whichever refresh or load-more animation is running, so the layout does
                // not stay busy once results arrive.
                db.smartRefreshLayout.closeHeaderOrFooter()
                buildViews(it)
            }
            if (uiModel.addFriends) {
                dismissLoading()
                toastIcon(
                    getString(R.string.add_friend_apply_toast),
                    icon = com.cydario.commonlib.R.mipmap.succ_rame
                )
            }
            uiModel.showError?.let {
                db.smartRefreshLayout.closeHeaderOrFooter()
                toast(it)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "查看更多"
        setToolBar(toolBarOptions)
        // This must run before the adapter choice below, which reads searchType; without the
        // extra, searchType keeps the view model's existing value.
        if (intent.hasExtra("type")) mViewModel.searchType.value = intent.getSerializableExtra("type") as SearchType
        mViewModel.words.value = intent.getStringExtra("words")

        db.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@FindMoreActivity)
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            // Only GROUP uses the team adapter; every other type, LABLE included, shows the user
            // list.
            if (mViewModel.searchType.value == SearchType.GROUP) {
                recyclerView.adapter = teamAdapter
                teamAdapter.setOnItemClickListener { adapter, view, position ->
                    onTeamItemClick(position)
                }
            } else {
                recyclerView.adapter = userAdapter
                userAdapter.setOnItemChildClickListener { adapter, view, position ->
                    onUserAddChildClick(adapter, view, position)
                }
                userAdapter.setOnItemClickListener { adapter, view, position ->
                    onUserItemClick(adapter, view, position)
                }
            }

            smartRefreshLayout.setOnRefreshLoadMoreListener(this@FindMoreActivity)
            // autoRefresh triggers onRefresh, which loads the first page.
            smartRefreshLayout.autoRefresh()
        }

    }

    /**
     * runCatching catches any exception thrown here, such as an out-of-range position, so a failed
     * tap does nothing.
     */
    private fun onTeamItemClick(position: Int) = kotlin.runCatching {
        GroupDetailActivity.start(this, teamAdapter.data[position].id.toString(), 0)
    }


    private fun onUserItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        kotlin.runCatching {
            addFriend(userAdapter.data[position])
        }

    private fun onUserAddChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tvAdd) {
            val userModel: Friend = userAdapter.data[position]
            // For LABLE searches addMode is set to 4; other types send whatever addMode the view
            // model already holds.
            if (mViewModel.searchType.value === SearchType.LABLE) {
                mViewModel.addMode = 4
            }
            // The request map holds only strings, so addMode is turned into text by concatenation,
            // e.g. 4 becomes "4".
            val map: HashMap<String, String> = HashMap()
            map["mark"] = ""
            map["targetId"] = userModel.id
            map["userId"] = ConfigOptions.getLoginId()
            map["addMode"] = "" + mViewModel.addMode
            mViewModel.addFriend(map)
        }
    }

    private fun addFriend(userModel: User) {
        // Passes the user's id as "account" and 0 as "type" to the profile screen.
        startActivity<PersonalInfoActivity>(
            "account" to userModel.id,
            "type" to 0
        )
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The offset counts pages; onRefresh starts it at 1, so the first load-more asks for page
        // 2.
        mViewModel.offset++
        mViewModel.searchFriend()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The list is cleared before searching so that the new first page is not appended below
        // old rows.
        mViewModel.offset = 1
        if (mViewModel.searchType.value === SearchType.GROUP) {
            teamData.clear()
            teamAdapter.notifyDataSetChanged()
        } else {
            userData.clear()
            userAdapter.notifyDataSetChanged()
        }
        mViewModel.searchFriend()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * A post is treated as a delayed post with zero delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so its runnables can be told apart from others on
        // the shared main handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * Rows are only ever appended; replacing the list relies on onRefresh clearing it first. A
     * null or empty result leaves the list unchanged.
     */
    private fun buildViews(queryByFriends: QueryFriendData) {
        if (mViewModel.searchType.value == SearchType.GROUP) {
            queryByFriends.groupList?.let {

                if (!it.isNullOrEmpty()) {
                    teamData.addAll(it)
                    teamAdapter.notifyDataSetChanged()
                }
            }
        } else if (mViewModel.searchType.value == SearchType.LABLE) {
            // LABLE results come from userLabelList, while any other non-group type reads
            // userList.
            queryByFriends.userLabelList?.let {

                if (!it.isNullOrEmpty()) {
                    userData.addAll(it)
                    userAdapter.notifyDataSetChanged()
                }
            }
        } else {
            queryByFriends.userList?.let {

                if (!it.isNullOrEmpty()) {
                    userData.addAll(it)
                    userAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
