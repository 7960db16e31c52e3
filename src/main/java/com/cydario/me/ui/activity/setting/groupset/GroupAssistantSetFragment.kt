/*
 * Shows the user's groups in sections by notice level, with data from a NotificationSetViewModel.
 * onViewCreated starts a load, either directly or through the refresh layout. The uiState observer
 * then passes the returned groups to buildViews, which fills listData and the adapter. Only the
 * fragment whose type matches the view model's tabIndex publishes its list to the view model and
 * reacts to select-all or batch operations. Posted runnables go to the shared main handler.
 */
package com.cydario.me.ui.activity.setting.groupset

import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.me.databinding.MeFragmentGrouAssitantListLayoutBinding
import com.cydario.me.model.GroupNode
import com.cydario.me.model.GroupSet
import com.cydario.me.ui.activity.setting.groupset.adapter.GroupAssistantAdapter
import com.cydario.me.ui.viewmodule.NotificationSetViewModel
import java.util.Collections
import java.util.Comparator

class GroupAssistantSetFragment : BaseVBFragment<MeFragmentGrouAssitantListLayoutBinding, NotificationSetViewModel>(),
    OnRefreshListener {
    /**
     * Falls back to 0 when the fragment has no arguments.
     */
    private val type by lazy {
        arguments?.getInt("type") ?: 0
    }

    private val adapter by lazy {
        GroupAssistantAdapter(mViewModel)
    }

    private val listData by lazy {
        ArrayList<GroupNode>()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun createObserver() {
        // Select-all is applied only when this fragment is the page for the current tab, e.g.
        // tabIndex 1 with type 1, or tabIndex 0 with type 4.
        mViewModel.isSelectAll.observe(viewLifecycleOwner, {
            if (mViewModel.tabIndex == 0 && type == 4 ||
                (mViewModel.tabIndex == 1 && type == 1)
            ) {
                listData.forEach { node ->
                    node.teamList.forEach { set ->
                        set.isSelect = it
                    }
                }
                adapter.setList(listData)
            }
        })
        mViewModel.uiState.observe(viewLifecycleOwner, ({ state ->
            state.updateChatSet?.let {
                buildViews(it)
            }
            // Type 1 ignores this result and builds from getUserGroupByRole2 instead; every other
            // type does the reverse.
            state.getUserGroupByRole?.let {
                if (type == 1) {
                    return@let
                }
                dismissLoading()
                vb.refreshLayout.closeHeaderOrFooter()
                buildViews(it)

            }
            state.getUserGroupByRole2?.let {
                if (type == 1) {
                    dismissLoading()
                    vb.refreshLayout.closeHeaderOrFooter()
                    buildViews(it)
                }
            }
            // After a batch operation only the active page reloads, through autoRefresh and then
            // onRefresh.
            if(state.groupBatchOperation && isPage()){
                refresh()
            }
        }))
    }

    override fun loadLocData() {
        super.loadLocData()
        // Puts back a list built earlier, so a recreated view shows it without waiting for a new
        // load.
        if(listData.isNotEmpty()){
            mViewModel.listData = listData
            adapter.setList(listData)
        }
    }

    // Orders groups by their notice level, ascending.
    private val comp: Comparator<GroupSet> = Comparator { team1, team2 ->
        val ret: Int = team1.notice - team2.notice
        // Reduces the difference to its sign, e.g. notice 2 against 0 gives 2, so 1.
        if (ret == 0) 0 else if (ret > 0) 1 else -1
    }
    private fun buildViews(groups: List<GroupSet>) {
        listData.clear()
        val map = HashMap<Int, GroupNode>()
        // Sorts the passed list in place. Because nodes are created in this order, sections appear
        // in ascending notice order.
        Collections.sort(groups, comp)
        // Example: notices [2,0,1,0] become [0,0,1,2], giving three nodes, with two groups under
        // 0. Groups with a negative notice get no section.
        groups.forEach { group ->
            if (group.notice >= 0) {
                if (!map.containsKey(group.notice)) {
                    val node = GroupNode(
                        group.notice,
                        if (group.notice == 2) "收进群助手且不提醒的群"
                        else if (group.notice == 1) "接收消息但不提醒的群"
                        else "接收消息并提醒的群", arrayListOf(group)
                    )
                    map[group.notice] = node
                    listData.add(node)
                } else {
                    map[group.notice]?.teamList?.add(group)
                }

            }
        }
        adapter.setList(listData)
        // Keeps a fragment that is not the active page from replacing the view model's list.
        if (isPage()) {
            mViewModel.listData = listData
        }

    }

    private fun isPage(): Boolean {
        return (mViewModel.tabIndex == 0 && type == 0) ||
                (mViewModel.tabIndex == 0 && type == 4) ||
                (mViewModel.tabIndex == 1 && type == 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads for this fragment's type. Results come back through uiState.
        mViewModel.getUserGroupByRole(type, false)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = adapter
        // Type 0 loads once with both gestures disabled. Other types enable pull-to-refresh, and
        // autoRefresh starts the first load via onRefresh.
        if (type == 0) {
            vb.refreshLayout.setEnableRefresh(false)
            vb.refreshLayout.setEnableLoadMore(false)
            mViewModel.getUserGroupByRole()
        } else {
            vb.refreshLayout.setOnRefreshListener(this)
            vb.refreshLayout.setEnableLoadMore(false)
            vb.refreshLayout.autoRefresh()
        }
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this as the token ties the posted runnable to the fragment on the shared main
        // handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    fun refresh() {
        vb.refreshLayout.autoRefresh()
    }

    override fun createViewModel(): NotificationSetViewModel {
        return getViewModel(NotificationSetViewModel::class.java, true)
    }

    override fun viewBinding(): MeFragmentGrouAssitantListLayoutBinding {
        return MeFragmentGrouAssitantListLayoutBinding.inflate(layoutInflater)
    }
}
