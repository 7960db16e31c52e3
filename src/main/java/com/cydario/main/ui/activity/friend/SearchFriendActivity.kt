/*
 * Runs a search screen that looks up users, groups and users matched by label, and lets the user
 * open a result or send an add request from it. Search text lives in the view model's words
 * LiveData, which can be set from the "word" intent extra or a hot-label click, and
 * onSearchTextChanged turns each value into prompt strings and visibility flags. A search is
 * started by the keyboard search action, a label click, or at once when the isStartSearch extra is
 * set. Results come back through uiState, and handleUiState sends each field to a loading, toast,
 * label or list branch. The Handler overrides send posted work to a shared main-thread handler.
 */
package com.cydario.main.ui.activity.friend

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.logger.toastIcon
import com.cydario.main.R
import com.cydario.main.adapter.SearchTeamAdapter
import com.cydario.main.adapter.SearchUserAdapter
import com.cydario.main.constant.SearchType
import com.cydario.main.databinding.ActivitySearchFriendBinding
import com.cydario.main.model.QueryFriendData
import com.cydario.main.ui.activity.find.GroupDetailActivity
import com.cydario.main.ui.viewmodel.AddFriendViewModel

/**
 * The screen's state (prompt strings, visibility flags, search type) is held in AddFriendViewModel
 * and reaches the layout through data binding set in onBindViewModel.
 */
class SearchFriendActivity : BaseDbActivity<AddFriendViewModel, ActivitySearchFriendBinding>() {


    override fun getLayoutId() = R.layout.activity_search_friend

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // By the code, friendRecycler shows matched users, resultRecycler shows groups and
        // historyRecycler shows label-matched users.
        db.friendRecycler.layoutManager = WrapContentLinearLayoutManager(this)
        db.resultRecycler.layoutManager = WrapContentLinearLayoutManager(this)
        db.historyRecycler.layoutManager = WrapContentLinearLayoutManager(this)
        db.labelsView.setOnLabelClickListener { view, data, position -> onLabelClick(view, data, position) }
        // The search type is reset to NONE unless it is GROUP, so group mode survives repeated
        // searches. Returning false lets the editor also run its default action handling.
        db.searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mViewModel.searchType.value != SearchType.GROUP)
                    mViewModel.searchType.setValue(SearchType.NONE)
                mViewModel.searchFriend()
            }
            return@setOnEditorActionListener false
        }
        // The observer is registered before the intent word is applied, so a "word" extra runs
        // through onSearchTextChanged.
        mViewModel.words.observe(this) {
            onSearchTextChanged(it)
        }
        if (intent.hasExtra("word")) {
            mViewModel.words.setValue(intent.getStringExtra("word"))
        }

    }

    /**
     * When all three lists are null or empty, the result layout is hidden and a toast is shown.
     * Otherwise each section is filled by the same pattern: at most three rows are shown, and a
     * size of 3 or more sets that section's "more" flag. For example, 5 users show rows 0 to 2
     * with the flag VISIBLE, while 2 users show both rows with the flag GONE.
     */
    private fun intListView(data: QueryFriendData) {
        if ((data.groupList.isNullOrEmpty() && data.userLabelList.isNullOrEmpty() && data.userList.isNullOrEmpty())) {
            mViewModel.isResultLayout.setValue(View.GONE)
            toast(getString(com.cydario.main.R.string.no_find_info))
            return
        }
        mViewModel.isResultLayout.setValue(View.VISIBLE)
        val userList = data.userList
        if (!userList.isNullOrEmpty()) {//联系人
            db.layoutUser.visible()
            // The rows are copied into a new list because subList is only a view of the source
            // list. A new adapter is built on every result, replacing the previous one along with
            // its listeners.
            val tmp = arrayListOf<User>()
            if (userList.size >= 3) {
                tmp.addAll(userList.subList(0, 3))
                mViewModel.isUserMore.setValue(View.VISIBLE)
            } else {
                tmp.addAll(userList)
                mViewModel.isUserMore.setValue(View.GONE)
            }
            val adapter = SearchUserAdapter(tmp)
            db.friendRecycler.adapter = adapter


            // Child clicks go to onUserAddClick, which only acts on the tvAdd view.
            adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    onUserAddClick(adapter as? SearchUserAdapter,view,position)
                }
            })

            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    onUserItemClick(adapter as? SearchUserAdapter,view,position)
                }
            })


        } else {
            db.layoutUser.gone()
        }
        val groupList = data.groupList
        if (!groupList.isNullOrEmpty()) {
            db.layoutTeam.visible()  //群组
            val tmp = arrayListOf<TeamModel>()
            if (groupList.size >= 3) {
                tmp.addAll(groupList.subList(0, 3))
                mViewModel.isTeamMore.setValue(View.VISIBLE)
            } else {
                tmp.addAll(groupList)
                mViewModel.isTeamMore.setValue(View.GONE)
            }
            val adapter = SearchTeamAdapter(tmp)
            db.resultRecycler.adapter = adapter
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    onTeamItemClick(adapter as? SearchTeamAdapter,view,position)
                }
            })


        } else {
            db.layoutTeam.gone()
        }
        val userLabelList = data.userLabelList
        // Label-matched users use the same SearchUserAdapter and the same click routing as the
        // user section, but with the label handlers.
        if (!userLabelList.isNullOrEmpty()) {//标签用户
            db.layoutLable.visible()
            val tmp = arrayListOf<User>()
            if (userLabelList.size >= 3) {
                tmp.addAll(userLabelList.subList(0, 3))
                mViewModel.isLableMore.setValue(View.VISIBLE)
            } else {
                tmp.addAll(userLabelList)
                mViewModel.isLableMore.setValue(View.GONE)
            }
            val adapter = SearchUserAdapter(tmp)
            db.historyRecycler.adapter = adapter
            adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    onLabelAddClick(adapter as? SearchUserAdapter,view,position)
                }
            })


            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    onLabelUserItemClick(adapter as? SearchUserAdapter,view,position)
                }
            })


        } else {
            db.layoutLable.gone()
        }
    }

    /**
     * This does not send a request. It opens the user info screen with the user's id and addMode.
     */
    private fun addFriend(userModel: User) {
        startUserInfo(userModel.id, userModel.addMode)
    }


    override fun createObserver() {
        mViewModel.uiState.observe(this, ::handleUiState)

    }


    /**
     * Each non-null field is handled on its own, so one model can trigger several branches.
     * showProgress only shows the loader, and each result branch dismisses it.
     */
    private fun handleUiState(it: AddFriendViewModel.FriendUiModel) {
        if (it.showProgress) {
            showLoading()
        }
        it.hotLabel?.let { bean ->
            dismissLoading()
            if (bean.has("labels")) {
                // The labels value is one comma-separated string, cut down to its first five
                // entries: "a,b,c,d,e,f" becomes a to e.
                val labelsArray = bean.get("labels").asString.split(",")
                if (labelsArray.isNotEmpty()) {
                    val labels = if (labelsArray.size > 5) labelsArray.subList(0, 5) else labelsArray
                    db.labelsView.setLabels(labels)
                } else {
                    mViewModel.isLableLayout.setValue(View.GONE)
                }
            }
        }
        // A set addFriends flag means the add request went through, so a success toast with an
        // icon is shown.
        if (it.addFriends) {
            dismissLoading()
            toastIcon(getString(com.cydario.main.R.string.add_friend_apply_toast), icon = com.cydario.commonlib.R.mipmap.succ_rame)
        }
        it.queryByFriends?.let { bean ->
            dismissLoading()
            intListView(bean)
        }
        it.showError?.let { errMsg ->
            dismissLoading()
            toast(errMsg)
        }
    }


    /**
     * In GROUP mode only the group and label prompts are filled, the personal row is hidden and
     * the tip layout is shown. In LABLE mode nothing changes. Otherwise all three prompts are
     * filled, the type is reset to NONE, and the code either searches at once (isStartSearch
     * extra) or shows the tip layout so the user can pick a search.
     */
    private fun onSearchTextChanged(s: CharSequence?) {
        if (!s.toString().isNullOrEmpty()) {
            if (mViewModel.searchType.value == SearchType.GROUP) {
                mViewModel.searchGroup.setValue(getString(com.cydario.main.R.string.find_t) + "：" + s)
                mViewModel.searchLable.setValue(getString(com.cydario.main.R.string.find_l) + "：" + s)
                mViewModel.isFindUser.setValue(View.GONE)
                mViewModel.isSearchTipLayout.setValue(View.VISIBLE)
                return
            } else if (mViewModel.searchType.value == SearchType.LABLE) {
                return
            }
            mViewModel.searchPersonal.setValue(getString(com.cydario.main.R.string.find_p) + "：" + s)
            mViewModel.searchGroup.setValue(getString(com.cydario.main.R.string.find_t) + "：" + s)
            mViewModel.searchLable.setValue(getString(com.cydario.main.R.string.find_l) + "：" + s)
            mViewModel.searchType.setValue(SearchType.NONE)
            mViewModel.isFindUser.setValue(View.VISIBLE)
            if (intent.getBooleanExtra("isStartSearch", false)) {
                mViewModel.searchFriend()
            } else {
                mViewModel.isSearchTipLayout.setValue(View.VISIBLE)
            }
        } else {
            // When the text is cleared, the tip and result layouts are hidden, but GROUP mode is
            // kept, as in the keyboard action.
            if (mViewModel.searchType.value != SearchType.GROUP)
                mViewModel.searchType.setValue(SearchType.NONE)
            mViewModel.isSearchTipLayout.setValue(View.GONE)
            mViewModel.isResultLayout.setValue(View.GONE)
            return
        }
    }


    private fun onUserItemClick(
        adapter: SearchUserAdapter?,
        view: View,
        position: Int
    ) {
        // The position indexes the adapter's current data, which holds at most the three shown
        // rows.
        addFriend(adapter?.data?.get(position) as User)
    }


    private fun onTeamItemClick(
        adapter: SearchTeamAdapter?,
        view: View,
        position: Int
    ) {
        // The group id is passed to GroupDetailActivity as a string.
        GroupDetailActivity.start(this, adapter?.data?.get(position)?.id.toString())
    }


    /**
     * Only a tap on tvAdd sends a request. In LABLE mode the view model's addMode field is set to
     * 4, but the map's addMode is still taken from the tapped user.
     */
    private fun onUserAddClick(
        adapter: SearchUserAdapter?,
        view: View,
        position: Int
    ) {
        if (view.id == com.cydario.main.R.id.tvAdd) {
            val userModel = adapter?.data?.get(position) as User
            if (mViewModel.searchType.value == SearchType.LABLE)
                mViewModel.addMode = 4
            // In the request map, mark is left blank, targetId is the tapped user and userId is
            // the logged-in account from ConfigOptions.
            mViewModel.addFriend(hashMapOf<String, String>().also {
                it["mark"] = ""
                it["targetId"] = userModel.id
                it["userId"] = ConfigOptions.loginId
                it["addMode"] = userModel.addMode.toString()
            })
        }
    }


    /**
     * Setting words first runs onSearchTextChanged through the observer, and then the search is
     * started directly.
     */
    private fun onLabelClick(view: TextView?, data: Any?, position: Int) {
        mViewModel.words.setValue(data.toString())
        if (mViewModel.searchType.value != SearchType.GROUP)
            mViewModel.searchType.setValue(SearchType.NONE)
        mViewModel.searchFriend()
    }


    private fun onLabelUserItemClick(
        adapter: SearchUserAdapter?,
        view: View,
        position: Int
    ) {
        addFriend(adapter?.data?.get(position) as User)
    }


    /**
     * This mirrors onUserAddClick for the label-matched section, with the same tvAdd filter and
     * the same request map.
     */
    private fun onLabelAddClick(
        adapter: SearchUserAdapter?,
        view: View,
        position: Int
    ) {
        if (view.id == com.cydario.main.R.id.tvAdd) {
            val userModel = adapter?.data?.get(position) as User
            if (mViewModel.searchType.value == SearchType.LABLE)
                mViewModel.addMode = 4
            mViewModel.addFriend(hashMapOf<String, String>().also {
                it["mark"] = ""
                it["targetId"] = userModel.id
                it["userId"] = ConfigOptions.loginId
                it["addMode"] = userModel.addMode.toString()
            })
        }
    }


    /**
     * The search type comes from the "searchType" extra and defaults to NONE. GROUP mode changes
     * the input hint. The hot-label request sends its result back through uiState as hotLabel.
     */
    override fun onBindViewModel(binding: ActivitySearchFriendBinding) {
        binding.model = mViewModel //数据绑定
        // When the extra is present, it has to be a SearchType for this cast to succeed.
        mViewModel.searchType.value = (if (intent.hasExtra("searchType")) intent.getSerializableExtra("searchType") else SearchType.NONE) as SearchType
        if (mViewModel.searchType.value == SearchType.GROUP)
            mViewModel.hint.setValue(getString(com.cydario.main.R.string.add_friend_group_hint))
        mViewModel.queryByHotLabel()
    }


    /**
     * All posting uses the shared main handler. post is routed through postDelayed with zero
     * delay, and postAtTime tags each runnable with this activity as its token, so they can be
     * removed together with removeCallbacksAndMessages(this).
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }


    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }


    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }


}
