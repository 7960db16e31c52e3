/*
 * Shows a team's muted-member list or blacklist, chosen by the "type" extra, and lets the user
 * search it, check rows, remove the checked members or add new ones. Data moves one way: initData
 * asks TeamManagerViewModel for the list, the uiState observer hands the reply to buildView, and
 * buildView refills listData and reapplies the search text. Removing and adding each build a
 * parameter map and call the view model. When the view model reports success, onUiStateChanged
 * calls initData again, so the list is reloaded rather than edited locally. listData, words, type,
 * count and max are shared with TeamBackListAdapter, which reads them while binding rows and
 * updates count on toggles.
 */
package com.cydario.main.ui.activity.team

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.common2.HandlerPoster
import com.velretia.socket.model.MemberOption
import com.velretia.socket.xmpp.db.model.Member
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTeamBlackListBinding
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel

class TeamBackListActivity :
    BaseTitleActivity<ActivityTeamBlackListBinding, TeamManagerViewModel>() {
    /**
     * Read lazily from the launching intent, and 0 when the extra is absent. Types 1 and 3 show
     * the muted list and any other value shows a blacklist. Only type 0 gets the add action.
     */
    val type by lazy {
        intent.getIntExtra("type", 0)
    }
    /**
     * Upper limit on checked rows, enforced by the adapter's click handler.
     */
    val max = 2000
    /**
     * Full, unfiltered result of the last load. The adapter may be showing a filtered copy, but
     * that copy holds these same Member objects, so isSelect flags set there are visible here.
     */
    internal val listData: MutableList<Member> = ArrayList()
    /**
     * Current search text. The adapter reads it to highlight matches, and buildView writes it back
     * into the search box to refilter after a reload.
     */
    var words = ""
    internal val adapter = TeamBackListAdapter(this, R.layout.item_friend_laayout)
    /**
     * Number of rows currently checked. The adapter changes it by one per toggle; select-all
     * counts it again.
     */
    var count = 0
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int = R.layout.activity_team_black_list

    override fun viewBindingContent(): ActivityTeamBlackListBinding {
        return ActivityTeamBlackListBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        if (type == 0) {
            setRightActionBar(null, getString(R.string.add))
        }
        setSearchView()
        // The list requests in initData and the request maps built in removeSpeak and setBlackList
        // all read teamId from the view model.
        mViewModel.teamId = intent.getStringExtra("account")
        vt.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Filters by case-sensitive substring match on mark, nickName or account. For example,
            // typing "12" keeps a member whose account is "a123" even when neither name matches.
            // Empty text restores the full listData.
            override fun afterTextChanged(s: Editable?) {
                words = s.toString()
                if (words.isEmptyBase()) {
                    adapter.setNewInstance(listData)
                } else {
                    val newData = ArrayList<Member>()
                    for (oldItem in listData) {
                        if (oldItem.mark.contains(words) || oldItem.nickName.contains(words) || oldItem.account.contains(
                                words
                            )
                        ) {
                            newData.add(oldItem)
                        }
                    }
                    adapter.setNewInstance(newData)
                }
            }
        })
        // Select-all goes through onRetryClick, which shows loading, zeroes count and runs
        // loadData.
        vt.cbAll.setOnClickListener {
            onRetryClick(it)
        }
        vt.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter
        vt.mRecyclerView.setHasFixedSize(true)
        vt.mRecyclerView.itemAnimator = null
        // The adapter shows this view whenever its current list, full or filtered, is empty. The
        // text depends on whether this is a muted list.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_jilu_layout, null)
        emptyView.findViewById<TextView>(R.id.tvContent)!!.text =
            if (type == 1 || type == 3) "暂无禁言成员" else "暂无黑名单"
        adapter.setEmptyView(emptyView)
        // The adapter gets listData itself. buildView refills it and reapplies the current search.
        adapter.setNewInstance(listData)
        // Removes the selected members after the user confirms
        vt.tvDelete.setOnClickDelayedListener {
            // Collects from listData rather than the filtered rows, so checked members hidden by
            // the current search are removed too.
            val selectList = ArrayList<Member>()
            for (item in listData) {
                if (item.isSelect) {
                    selectList.add(item)
                }
            }
            if (selectList.isEmpty()) {
                toast("请选择成员")
                return@setOnClickDelayedListener
            }

            this.showMessageDialog(
                if (type == 1 || type == 3) "您确定将选中成员移解除禁言吗?" else "您确定将选中成员移除黑名单吗?",
                object : ICustomDialog {
                    override fun cancel() {

                    }

                    override fun confirm() {
                        showLoading()
                        // The muted lists (types 1 and 3) send "1", lifting the mute; the blacklists send "3".
                        if (type == 1 || type == 3) {
                            removeSpeak(
                                selectList, hashMapOf(
                                    Pair("type", "1")
                                )
                            )
                        } else {
                            removeSpeak(
                                selectList, hashMapOf(
                                    Pair("type", "3")
                                )
                            )
                        }


                    }

                });
        }
    }

    /**
     * Clearing first keeps old rows out of the new result. The reply arrives through uiState, and
     * buildView refills the list.
     */
    override fun initData() {
        listData.clear()
        if (type == 1 || type == 3) {
            mViewModel.getSpeakList()
        } else {
            mViewModel.getGroupBlacklist()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // Members picked in TeamMemberActivity are appended locally and sent with type "1"
                // to blacklistGroupMember. Its success flag then triggers a full reload through
                // initData.
                val datas = data?.getSerializableExtra("list_data") as ArrayList<Member>
                listData.addAll(datas)
                if (!listData.isNullOrEmpty()) {
                    setBlackList(
                        datas, hashMapOf(
                            Pair("type", "1")
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens the member picker for a blacklist add. User IDs already listed are passed as a filter
     * so they cannot be picked twice. The picker is capped at 100, and the result returns to
     * onActivityResult under request code 100.
     */
    override fun onRightClickListener(view: View) {
        val loadFilterIds = ArrayList<String>()
        loadFilterIds.addAll(listData.map { it.userId })
        val option = MemberOption()
        option.type = SelectMemberType.ADD_BLACK_LIST
        option.max = 100
        option.sessionId = mViewModel.teamId
        option.filter = loadFilterIds
        option.title = getString(com.cydario.commonlib.R.string.select_team_member_title)
        val intent = Intent(this, TeamMemberActivity::class.java)
        intent.putExtra("model", option)
        startActivityForResult(intent, 100)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun buildView(data: List<Member>) {
        dismissLoading()
        listData.clear()
        listData.addAll(data)
        if (type == 1 || type == 3) {
            setTitle("禁言列表(" + listData.size + ")")
        } else if (type == 2) {
            setTitle("乐园黑名单(" + listData.size + ")")
        } else {
            setTitle("群黑名单(" + listData.size + ")")
        }
        vt.bottomLayout.setKtxVisible(listData.isEmpty().not())
        adapter.notifyDataSetChanged()
        vt.etSearch.setText(words)
    }

    /**
     * Each flag is checked on its own, so one state can trigger several branches. Both modify
     * results reload through initData. Only a blacklist add also posts an empty TEAM_MEMBER_UPDATE
     * event on LiveEventBus.
     */
    private fun onUiStateChanged(state: TeamManagerViewModel.TeamManagerUiModel) {
        if (state.showProgress) {
            showLoading()
        }
        if (state.blacklistGroupMember) {
            dismissLoading()
            initData()

            LiveEventBus.get<String>("TEAM_MEMBER_UPDATE").post("");
        }

        if (state.modifyGroupMember) {
            dismissLoading()
            initData()

        }
        state.getGroupBlacklist?.apply {
            buildView(this)
        }
        state.showError?.apply {
            dismissLoading()
            toast(this)
        }
    }

    /**
     * Swaps the label for the editable field, makes it focusable and opens the keyboard on it.
     */
    private fun onSearchClick(view: View?) {
        vt.tvSearchLabel.gone()
        vt.etSearch.visible()
        vt.etSearch.isFocusable = true
        vt.etSearch.isFocusableInTouchMode = true
        AppUtils.showSoftInput(this, vt.etSearch)

    }

    /**
     * Zeroes count, then loadData runs selectMembers through runInLifeCycleIO.
     */
    private fun onRetryClick(view: View?) {
        showLoading()
        count = 0
        loadData()
    }

    private fun loadData() {
        runInLifeCycleIO {
            selectMembers()
        }
    }

    /**
     * Sends the selected user IDs joined by commas, with the trailing comma dropped, so users 7
     * and 9 give "7,9". The groupId and the current user's id go to modifyGroupMember with them.
     * The caller supplies the "type" entry, and the passed map is modified in place.
     */
    fun removeSpeak(selectList: ArrayList<Member>, arguments: HashMap<String, String>) {
        arguments["groupId"] = mViewModel.teamId.toString()
        arguments["id"] = getUserId().toString()

        val teams = StringBuffer()
        for (data in selectList) {
            teams.append(data.userId)
            teams.append(",")
        }

        arguments["userId"] = teams.removeSuffix(",").toString()
        mViewModel.modifyGroupMember(arguments)
    }

    /**
     * Joins IDs the same way as removeSpeak, and also builds a parallel name list in the same
     * order, so IDs "7,9" pair with names "Ann,Bo". Both lists go to blacklistGroupMember.
     */
    fun setBlackList(selectList: ArrayList<Member>, arguments: HashMap<String, String>) {
        arguments["groupId"] = mViewModel.teamId.toString()
        arguments["id"] = getUserId().toString()

        val teams = StringBuffer()
        val teamsType = StringBuffer()
        for (data in selectList) {
            teams.append(data.userId)
            teams.append(",")
            teamsType.append(data.name)
            teamsType.append(",")
        }

        arguments["groupUserId"] = teams.removeSuffix(",").toString()
        arguments["groupUserName"] = teamsType.removeSuffix(",").toString()
        mViewModel.blacklistGroupMember(arguments)

    }

    private fun setSearchView() {
        vt.etLayout.setOnClickListener {
            onSearchClick(it)
        }
    }

    override fun createObserver() {
        // Each uiState emission reaches onUiStateChanged while this activity's lifecycle is at
        // least started.
        mViewModel.uiState.observe(this) {
            onUiStateChanged(it)
        }
    }
}
