/*
 * Shows a group's banned members and lets the owner check up to 100 of them for removal. The list
 * is loaded through TeamSettingModel and shown as one group node whose children are the banned
 * members. Each checkbox change arrives as an "UPDATE_CHEKEBOX_LIST" event, which recounts the
 * selections, rebuilds the comma-joined id string in map and updates the action-bar label. Tapping
 * the right action sends map to delGroupMember, and the uiState observer reloads the list once
 * removal succeeds.
 */
package com.cydario.main.ui.activity.team

import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.model.ActiveMember
import com.cydario.main.model.MemberClear
import com.cydario.main.model.MemberNode
import com.cydario.main.ui.viewmodel.team.TeamSettingModel
import java.util.HashMap

/**
群主移除被禁言的成员
 */
class TeamMemberClearActivity : BaseRecyclerActivity<MemberNode, TeamSettingModel>() {

    /**
     * Read from the "account" extra and empty when it is absent; also passed to the adapter's
     * child provider and set as the view model's sessionId.
     */
    internal val groupId by lazy {
        intent.getStringExtra("account") ?: ""
    }

    //存储选中成员的ID，用于提交移除请求
    private val map = HashMap<String, String>()
    /**
     * Number of checked members from the last recount; while it is zero, tapping remove sends
     * nothing.
     */
    private var count = 0
    private val adapter by lazy {
        TeamMemberClearAdapter(this)
    }

    override fun buildViews() {
        title = getString(R.string.team_manager_item14)
        setRightActionBar(null, getString(R.string.remove_text))
        mViewModel.sessionId = groupId
        setEnableLoadMore(false)
        setAdapter(adapter)
    }

    override fun loadData() {
        mViewModel.getClearGroupMember(hashMapOf("groupId" to groupId))
    }

    override fun createObserver() {
        LiveEventBus.get("UPDATE_CHEKEBOX_LIST", Any::class.java)
            .observe(this, Observer {
                // Each event triggers a full recount from scratch; the event's payload is ignored.
                count = 0
                val buffer = StringBuffer()
                // 超出上限时取消该成员的选中并停止统计
                run loop@{
                    data.forEach {
                        it.teamList.forEach {
                            if ((it as ActiveMember).isSelect) {
                                // With 101 checked members, the first 100 are counted, the 101st
                                // is unchecked with a toast, and the labeled return ends the whole
                                // scan, not just the inner list.
                                if (count < 100) {
                                    count++
                                    buffer.append(it.userId).append(",")
                                } else {
                                    it.isSelect= false
                                    toast(getString(R.string.team_manager_ban_toast))
                                    return@loop
                                }
                            }
                        }
                    }
                }
                // For ids a and b the buffer holds "a,b," and the stored value is "a,b"; with
                // nothing checked, the key is still set to an empty value.
                if (count > 0)
                    map["groupUserId"] = buffer.removeSuffix(",").toString()
                else
                    map["groupUserId"] = ""
                setRightActionBar(null, getString(R.string.remove_text2, count))
                adapter.notifyDataSetChanged()
            })

        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) showLoading()
            it.getClearGroupMember?.run {
                vt.smartRefreshLayout.closeHeaderOrFooter()
                buildFriends(this)
            }
            it.delGroupMember?.run {
                dismissLoading()
                toast("移除成功")
                // The count is reset so the label shows zero before the list reloads.
                count = 0
                setRightActionBar(null, getString(R.string.remove_text2, count))
                refresh()
            }
            it.showError?.run {
                dismissLoading()
                vt.smartRefreshLayout.closeHeaderOrFooter()
                toast(this)
            }
        })
    }

    private fun buildFriends(memberClear: MemberClear) {
        // Old nodes are cleared so a reload replaces the single group node instead of appending
        // another.
        clearData()
        addItem(MemberNode(getString(R.string.team_manager_ban_tab1, memberClear.banMemberList.size), memberClear.banMemberList))
        adapter.setList(data)
    }

    override fun onRightClickListener(view: View) {
        if (count > 0)
            mViewModel.delGroupMember(map)
    }

}
