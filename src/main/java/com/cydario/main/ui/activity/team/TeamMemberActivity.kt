/*
 * Shows a group's member list and, depending on the MemberOption passed under the "model" extra,
 * lets the user browse it, pick members to return to the caller, remove members, or invite
 * friends. onViewCreated reads the option and wires the list, search box and refresh layout, then
 * loads the team on an IO coroutine and continues in onTeamLoaded on the main thread. Results
 * arrive through mViewModel.uiState: member pages go through updateData and search hits through
 * deduplication. Both run filterData off the main thread before changing data, the list the
 * adapter shares. Paging state lives in offset and limit, and "TEAM_MEMBER_UPDATE" bus messages
 * keep other member lists in step.
 */
package com.cydario.main.ui.activity.team

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.model.MemberOption
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.CacheSelectUser
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getGroupListShow
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.adapter.team.MemberAdapter
import com.cydario.main.databinding.ActivitySelectMemberBinding
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.viewmodel.team.TeamSettingModel
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/main/TeamMember")
class TeamMemberActivity : BaseTitleActivity<ActivitySelectMemberBinding, TeamSettingModel>(),
    OnRefreshLoadMoreListener {

    /**
     * Role of the current user, read by filterData and the long-press check; it keeps this default
     * until onTeamLoaded copies a non-null team role over it.
     */
    var role = 3
    var option: MemberOption? = null
    private val mLayoutManager by lazy {
        LinearLayoutManager(this@TeamMemberActivity)
    }
    /**
     * Master member list, filled only by updateData and deduplication; the adapter is built on and
     * reset to this same instance, so it must be changed in place rather than reassigned.
     */
    internal val data by lazy {
        arrayListOf<Member>()
    }
    /**
     * Lazy, so it must first be read after option is assigned in onViewCreated; an earlier read
     * would cache "" for the activity's lifetime.
     */
    private val teamId: String by lazy {
        option?.sessionId ?: ""
    }
    /**
     * option!! throws if this is first touched before onViewCreated assigns option, so nothing may
     * reach the adapter earlier.
     */
    internal val mAdapter: MemberAdapter by lazy {
        MemberAdapter(option?.sessionId, data, option!!.type)
    }
    /**
     * Cleared and refilled with the selected members on each multi-member removeMember call; a
     * single-id removal leaves it empty.
     */
    private val removerList by lazy {
        arrayListOf<Member>()
    }
    /**
     * One-based page number; 1 means the next result replaces data, while higher values merge into
     * it.
     */
    private var offset = 1
    internal var tvInfo: TextView? = null
    /**
     * Page size; load more stays enabled only while a page returns at least this many rows.
     */
    val limit = 30
    var type = SelectMemberType.UN_KNOWN
    /**
     * Receives the action-sheet choice from onRightClickListener: "0" fetches the current member
     * ids, whose result opens the friend picker; any other value opens a second instance of this
     * screen in REMOVE_MEMBER mode for the same group.
     */
    internal val mOnSelectLisenter = object : BaseCallBack {
        override fun callBack(value: Any) {
            if (value.toString() == "0") {
                mViewModel.getGroupMemberId()
            } else {
                startActivity(
                    Intent(this@TeamMemberActivity, TeamMemberActivity::class.java).putExtra(
                        "model", MemberOption().apply {
                            type = SelectMemberType.REMOVE_MEMBER
                            sessionId = mViewModel.sessionId
                            title =
                                getString(com.cydario.commonlib.R.string.select_team_member_title)
                        } as Serializable
                    )
                )
            }
        }
    }

    /**
     * 添加长按操作
     */
    internal fun addLongItemClick() {
        // Only managers get a long-press handler; it offers single-member removal only when
        // isApplyRole allows the current role to act on the target's role, and it always consumes
        // the press.
        if (TeamRole.isManager(mViewModel.team?.role)) {
            mAdapter.setOnItemLongClickListener { _, _, position ->
                if (TeamRole.isApplyRole(
                        this@TeamMemberActivity.role, mAdapter.data[position].role
                    )
                ) {
                    removeMember((mAdapter.data[position]).userId)
                }
                return@setOnItemLongClickListener true
            }
        }
    }

    override fun viewBindingContent(): ActivitySelectMemberBinding =
        ActivitySelectMemberBinding.inflate(layoutInflater, vb.contentLayout, true)

    /**
     * Registers three sources: a call-end event that closes the screen, member-update broadcasts
     * that refresh the list, and the view model's state stream.
     */
    override fun createObserver() {
        LiveEventBus.get("ACTION_CALL_END_EVENT", String::class.java)
            .observe(this@TeamMemberActivity) {
                finish()
            }
        LiveEventBus.get("TEAM_MEMBER_UPDATE", String::class.java)
            .observe(this@TeamMemberActivity) {
                // "-1" marks a list that is already up to date, so it must not trigger another
                // refresh. Any other payload refreshes the list.
                if (it == "-1") return@observe
                vt.mRefreshLayout.autoRefresh()
            }
        // Each field of a state is handled on its own, so a single emission may trigger several of
        // the branches below.
        mViewModel.uiState.observe(this) { result ->
            if (result.showProgress) {
                showLoading()
            }
            result.getGroupMemberInfo?.let {
                updateData(it.toMutableList())
            }
            result.searchMember?.let {
                deduplication(it)
            }
            // The payload names members who could not be invited, and is toasted only when
            // non-empty. The empty-payload post also reaches this activity's own observer, which
            // triggers autoRefresh alongside the direct first-page reload.
            result.invitationNewGroup?.let {
                dismissLoading()
                if (!it.isEmptyBase()) {
                    toast("${it}已禁止被邀请入群")
                }
                LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post("")
                offset = 1
                getData()
            }
            // Drops every member whose userId is contained in the payload and redraws, so removed
            // members disappear without reloading.
            result.delGroupMember?.let {
                //列表更新
                val delList = data.filter { member ->
                    it.contains(member.userId)
                }
                data.removeAll(delList.toSet())
                mAdapter.notifyDataSetChanged()
                toast(getString(R.string.delete_succ))
                // An empty payload asks every listening member list to refresh after the removal.
                LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post("")
                dismissLoading()
            }
            // The returned ids become the friend picker's filter; the picker answers under request
            // code 98, handled in onActivityResult.
            result.getGroupMemberId?.let {
                dismissLoading()
                val mFilters = arrayListOf<String>()
                mFilters.addAll(it)
                startActivityForResult(
                    Intent(
                        this@TeamMemberActivity, SelectFriendActivity::class.java
                    ).putExtra(
                        "model", FriendOption().apply {
                            type = 2
                            filter = mFilters
                            sessionId = mViewModel.sessionId
                            title = getString(R.string.invi_team_member)
                        }
                    ), 98
                )
            }
            result.showGroupMemberError?.let {
                dismissLoading()
                toast(it)
            }
            result.showError?.let {
                dismissLoading()
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Without the option none of the lazy fields can be built, so the screen closes
        // immediately.
        if (!intent.hasExtra("model")) {
            finish()
            return
        }
        option = intent.getSerializableExtra("model") as MemberOption
        type = option!!.type

        setSearchView()
        vt.recyclerView.layoutManager = mLayoutManager
        vt.recyclerView.adapter = mAdapter
        // In browse mode with getGroupListShow true, paging is off from the start; updateCount
        // re-applies the same rule after each load.
        vt.mRefreshLayout.setEnableLoadMore(!isNotShowMoreMember())
        vt.mRefreshLayout.setOnRefreshLoadMoreListener(this)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_member_layout, null)
        mAdapter.setEmptyView(emptyView)
        tvInfo = emptyView.findViewById<TextView>(R.id.tvInfo)
        // Tapping the empty view reloads from the first page.
        emptyView.doClick {
            offset = 1
            getData()
        }
        // Set before any getData call, since every member request depends on the session id held
        // by the view model.
        mViewModel.sessionId = teamId
        mAdapter.isSingle = option!!.isSingle
        // Every mode other than UN_KNOWN puts the adapter into selection mode.
        if (type != SelectMemberType.UN_KNOWN) {
            mAdapter.isSelectMember = true
        }

        setTitle(option!!.title)

        // Searches only on the keyboard's search action with non-empty text; returning true
        // consumes that action, and other actions fall through to the default handling.
        vt.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val tips = vt.etSearch.text.toString()
                if (!tips.isEmptyBase()) {
                    searchMember(tips)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        vt.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clearing the box swaps the adapter back from the search results to the full data
            // list.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmptyBase()) {
                    mAdapter.setNewInstance(data)
                    vt.tvSearchTip.visible()
                }
            }
        })

        // The team lookup runs off the main thread; onTeamLoaded must run on the main thread
        // because it touches the adapter.
        runInLifeCycleIO {
            mViewModel.team =
                GroupManager.instance.getByGroupId(teamId)
            withContext(Dispatchers.Main) {
                onTeamLoaded()
            }
        }
    }

    /**
     * 群信息加载
     */
    private fun onTeamLoaded() {
        role = mViewModel.team?.role ?: role
        addLongItemClick()
        // Runs only after role and the long-press handler are set, so it sees the loaded team
        // state.
        TeamMemberSetupRunner(this)()
    }

    /**
     * 按选择类型过滤成员，直接修改传入的列表
     */
    private fun filterData(it: MutableList<Member>): MutableList<Member> {
        // Mutates and returns the same list, leaving it untouched in browse mode. Rules apply in
        // order, and the first that matches drops the member: in SELECT_MEMBER mode, a vipType
        // below option.vipType (required 2, member 1 → dropped); the current user or role -1;
        // existing managers when setting managers; super managers when setting super managers;
        // then, for types ordered before AIT_MEMBER other than SELECT_MEMBER, any role that
        // isApplyRole rejects for the current role.
        if (type != SelectMemberType.UN_KNOWN) {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (type == SelectMemberType.SELECT_MEMBER && option?.vipType != null && option!!.vipType!! > next.vipType) {
                    iterator.remove()
                    continue
                }
                if (next.userId == com.cydario.commonlib.helper.ext.getUserId() || next.role == -1) {
                    iterator.remove()
                    continue
                }
                if (type == SelectMemberType.SET_MANAGER && TeamRole.isManager(next.role)) {
                    iterator.remove()
                    continue
                }
                if (type == SelectMemberType.SET_SUPER_MANAGER && next.role == TeamRole.ManagerSuper.role) {
                    iterator.remove()
                    continue
                }
                if (type < SelectMemberType.AIT_MEMBER && type != SelectMemberType.SELECT_MEMBER) {
                    if (!TeamRole.isApplyRole(role, next.role)) {
                        iterator.remove()
                        continue
                    }
                }
                //设置默认选中
                if (option?.filter != null || option?.selecteds != null) {
                    if (option?.filter != null) {
                        if (option!!.filter!!.contains(next.userId)) {
                            iterator.remove()
                        }
                    }
                    if (option?.selecteds != null) {
                        if (option!!.selecteds!!.contains(next.userId)) {
                            next.isSelect = true
                        }
                    }
                } else {
                    next.isSelect = false
                }
            }
        }
        return it
    }

    /**
     * 去重
     */
    private fun deduplication(it: List<Member>) {

        // Filtering runs on IO, while matching against data runs on the main thread, because data
        // is shared with the adapter.
        runInLifeCycleIO {
            val searchData = arrayListOf<Member>()
            val filterData = filterData(it.toMutableList())
            withContext(Dispatchers.Main) {
                filterData.forEach { member ->
                    var isHasMember = false
                    val iterator = data.iterator()
                    while (iterator.hasNext()) {
                        val member1 = iterator.next()
                        // Reusing the instance already in data keeps its selection. New hits are
                        // appended to data, so selections made while searching are still seen by
                        // removeMember and onRightClickListener. Example: data [A(selected)] and
                        // hits [A, B] give searchData [A(selected), B] and data [A, B].
                        if (member.userId == member1.userId) {
                            isHasMember = true
                            searchData.add(member1)
                            break
                        }
                    }
                    if (!isHasMember) {
                        data.add(member)
                        searchData.add(member)
                    }
                }
                dismissLoading()
                mAdapter.setNewInstance(searchData)
                vt.tvSearchTip.gone()
            }
        }
    }

    /**
     * 搜索
     */
    private fun searchMember(words: String) {
        showLoading()
        // One request of up to 2000 matches from the first page; it leaves the paging offset field
        // untouched.
        mViewModel.getGroupMemberInfo(offset = 1, limit = 2000, mark = words)
    }

    /**
     * 搜索view展示
     */
    private fun setSearchView() {
        // The edit field stays hidden behind a label until the search area is tapped; then it
        // takes focus and the keyboard opens.
        vt.etLayout.setOnClickListener {
            vt.tvSearchLabel.gone()
            vt.etSearch.visible()
            vt.etSearch.isFocusable = true
            vt.etSearch.isFocusableInTouchMode = true
            AppUtils.showSoftInput(this, vt.etSearch)
        }
    }

    /**
     * 成员删除
     */
    private fun removeMember(mId: String? = null) {
        removerList.clear()
        // With an id given, only that member is removed; otherwise selected ids are joined with
        // commas, so selected u1 and u2 give "u1,u2".
        val groupUserId = mId ?: data.filter { member ->
            member.isSelect
        }.joinToString(",") { member ->
            removerList.add(member)
            member.userId
        }
        if (groupUserId.isEmpty()) {
            toast("请选择群成员")
            return
        }
        showMessageBottomDialog(
            "确定将该选中用户从本群中移除？",
            getString(R.string.determine),
            object : ICustomDialog {
                override fun confirm() {
                    // The request is sent only after the user confirms; the delGroupMember state
                    // then prunes data.
                    mViewModel.delGroupMember(hashMapOf("groupUserId" to groupUserId))
                }

                override fun cancel() {}
            },
            true,
            "移除群成员"
        )
    }

    /**
     * True only in browse mode when getGroupListShow accepts the group count; it then disables
     * paging and limits the first page to managers.
     */
    private fun isNotShowMoreMember(): Boolean =
        type == SelectMemberType.UN_KNOWN && getGroupListShow(option?.groupCount ?: 0)

    /**
     * 成员分页加载
     */
    fun getData() {
        mViewModel.getGroupMemberInfo(
            offset = offset, limit = limit, vipType = option?.vipType, type = option?.type
        )
    }

    /**
     * 数据同步更新
     */
    private fun updateData(mList: MutableList<Member>) {
        // Size is taken before filtering, so paging follows the raw page size: 30 rows with 5
        // filtered out still count as 30 and keep load more enabled.
        val size = mList.size
        runInLifeCycleIO {
            filterData(mList)
            withContext(Dispatchers.Main) {
                if (offset == 1) {
                    data.clear()
                    if (isNotShowMoreMember()) data.addAll(mList.filter { member ->
                        TeamRole.isManager(
                            member.role
                        )
                    })
                    else data.addAll(mList)
                } else {
                    // plus builds a new list, so data can be cleared and refilled; distinctBy
                    // keeps the first entry per userId, so members already loaded win over
                    // duplicates from the new page.
                    data.plus(mList).distinctBy { member ->
                        member.userId
                    }.let {
                        data.clear()
                        data.addAll(it)
                    }
                }
                updateCount(size)
            }
        }
    }

    private fun updateCount(size: Int) {
        dismissLoading()
        vt.mRefreshLayout.finishRefresh()
        vt.mRefreshLayout.finishLoadMore()
        // Load more is re-enabled only when the last page was full and paging is allowed.
        vt.mRefreshLayout.setEnableLoadMore(!isNotShowMoreMember() && size >= limit)
        mAdapter.setNewInstance(data)
        mAdapter.notifyDataSetChanged()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances only when paging is allowed, which matches the enable rule in
        // updateCount.
        if (!isNotShowMoreMember()) {
            ++offset
            getData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        offset = 1
        getData()
    }

    /**
     * REMOVE_MEMBER removes the selected members, and UN_KNOWN opens the action sheet, whose
     * delete entry appears only for managers. Other modes return the selected members to the
     * caller.
     */
    override fun onRightClickListener(view: View) {
        if (type == SelectMemberType.REMOVE_MEMBER) removeMember()
        else if (type == SelectMemberType.UN_KNOWN) {
            showSheetDialog(
                if (mViewModel.isManager()) mutableListOf("邀请新成员", "删除群成员")
                else mutableListOf("邀请新成员"), mOnSelectLisenter
            )
        } else {
            val seletMember = data.filterTo(arrayListOf()) { member ->
                member.isSelect
            }
            if (seletMember.isEmpty()) {
                toast(getString(com.cydario.commonlib.R.string.toast_select_team_member))
                return
            }
            val intent = Intent()
            intent.putExtra(
                "isProtect",
                mViewModel.team?.protect == 1
            )
            // The caller receives the selected Member objects under "list_data", plus "isProtect",
            // which is true only when the team's protect flag equals 1.
            intent.putExtra("list_data", seletMember)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == 98) {
            // the friend picker keeps the picked friends in CacheSelectUser and answers an empty result
            val mData = arrayListOf<User>().also { CacheSelectUser.getCacheUsers(it) }
            val mSelectUserIds = StringBuffer()
            val mSelectUserNames = StringBuffer()
            // Builds comma-joined ids and nicknames in the same order; friends (1,"a") and (2,"b")
            // give "1,2" and "a,b" once the trailing comma is stripped.
            mData?.forEach { friend ->
                mSelectUserIds.append(friend.id).append(",")
                mSelectUserNames.append(friend.nickName).append(",")
            }
            // An empty pick sends no invitation.
            if (mData.isNullOrEmpty()) return
            mViewModel.invitationNewGroup(
                hashMapOf(
                    "nickName" to mSelectUserNames.toString().removeSuffix(","),
                    "userId" to mSelectUserIds.toString().removeSuffix(",")
                )
            )
        }
    }
}
