/*
 * Shows the members of a team invitation, lets the user pick some of them, and sends an accept or
 * refuse decision. onViewCreated asks the view model for the invite detail, and createObserver
 * passes each UI state to handleUiState, which saves the detail, refills listData and fills in the
 * header. The adapter shares listData, so row clicks change each user's isSelect flag, and
 * applyNotice reads those flags to build its request. After a successful apply the screen posts an
 * update event and closes.
 */
package com.cydario.main.ui.activity.notice

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.main.R
import com.cydario.main.databinding.ActivityLookTeamInviteDetailBinding
import com.cydario.main.model.InviteUser
import com.cydario.main.model.TeamInviteDetail
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel

class LookTeamInviteDetailActivity : BaseTitleActivity<ActivityLookTeamInviteDetailBinding, TeamManagerViewModel>() {

    /**
     * Holds the select-all toggle. The adapter clears it when any row is deselected, but selecting
     * every row by hand does not set it.
     */
    var isAll: Boolean = false

    private val id by lazy { intent.getStringExtra("id") }

    private var mTeamInviteDetail: TeamInviteDetail? = null

    /**
     * The adapter gets this same list object, so it must be changed in place (clear/addAll) and
     * never reassigned, or the adapter will not see the changes.
     */
    private val listData = mutableListOf<InviteUser>()
    private val mAdapter: LookTeamInviteDetailAdapter =
        LookTeamInviteDetailAdapter(this, R.layout.item_invite_member, listData)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("查看邀请详情")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = mAdapter
        // Writes the same isSelect value to every user, then redraws all rows so each checkbox
        // matches.
        vt.tvAll.setOnClickDelayedListener {
            isAll = !isAll
            listData.forEach {
                it.isSelect = isAll
            }
            if (isAll) {
                vt.tvAll.text = getString(com.cydario.commonlib.R.string.select_all_cancel)
            } else {
                vt.tvAll.text = getString(com.cydario.commonlib.R.string.select_all)
            }
            mAdapter.notifyDataSetChanged()
        }
        vt.tvAgin.setOnClickDelayedListener {
            applyNotice(true)
        }
        vt.tvRefuse.setOnClickDelayedListener {
            applyNotice(false)
        }
        // If the intent has no "id" extra, id.toString() sends the text "null" instead of failing.
        mViewModel.getInviteDetail(hashMapOf("id" to id.toString()))
    }

    /**
     * tvAgin calls this with true and tvRefuse with false; true sends state "1" and false sends
     * "2". Every listed user ends up in exactly one of refuseUserIds and agreeUserIds. Example:
     * users 1, 2 and 3 with only 1 selected and state false give refuseUserIds "1" and
     * agreeUserIds "2,3".
     */
    private fun applyNotice(state: Boolean) {
        val map: HashMap<String, String> = HashMap<String, String>()
        val users = listData.filter {
            it.isSelect
        }.joinToString(",") {
            it.userId.toString()
        }
        // Nothing is sent unless at least one user is selected. If the detail has not loaded yet,
        // mTeamInviteDetail is null and the request is skipped with no message.
        if (users.isNotBlank()) {
            mTeamInviteDetail?.apply {
                map["state"] = if (state) {
                    "1"
                } else {
                    "2"
                }
                map["groupId"] = groupId
                // this.id is the detail's own id, not the activity's intent id, because the apply
                // receiver is named explicitly.
                map["id"] = this.id
                map["invitationId"] = invitationId
                map["invitationName"] = invitationName
                // Selected users follow the chosen action; unselected users get the opposite one.
                map["refuseUserIds"] =
                    listData.filter { (it.isSelect && !state) || (!it.isSelect && state) }
                        .joinToString(",") {
                            it.userId.toString()
                        }
                map["agreeUserIds"] =
                    listData.filter { (it.isSelect && state) || (!it.isSelect && !state) }
                        .joinToString(",") {
                            it.userId.toString()
                        }
                // Uses the same filter as agreeUserIds, so names and ids come out in the same
                // order.
                map["agreeNikeNames"] =
                    listData.filter { (it.isSelect && state) || (!it.isSelect && !state) }
                        .joinToString(",") {
                            it.nickName.toString()
                        }

                mViewModel.applyInvitation(map)
            }

        } else {
            toast("请选择成员")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_look_team_invite_detail
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }

    companion object {
        @JvmStatic
        fun handleUiState(
            activity: LookTeamInviteDetailActivity,
            model: TeamManagerViewModel.TeamManagerUiModel
        ) {
            // Each branch is checked on its own, so a single model can show loading, fill data and
            // report an error in one pass.
            with(activity) {
                if (model.showProgress) {
                    showLoading()
                }
                model.getInviteDetail?.let { data ->
                    mTeamInviteDetail = data
                    dismissLoading()
                    listData.clear()
                    listData.addAll(data.users)
                    mAdapter.notifyDataSetChanged()
                    vt.tvName.text = data.groupName
                    vt.tvSoure.text = "来源：${data.invitationName}的邀请"
                    vt.ivAvatar.loadAvatar(data.groupPortrait)
                    vt.tvCount.text = getString(R.string.invite_count_format, data.users.size)
                }
                // Posts an empty payload on the event bus so listeners can refresh, then closes
                // the screen.
                if (model.applyInvitation) {
                    dismissLoading()
                    toast("操作成功")
                    LiveEventBus.get<Any>("UPDATE_TEMA_NOTICE_EVENT").post("")
                    finish()
                }
                model.showError?.let {
                    dismissLoading()
                    toast(it)
                }

            }
        }
    }

    override fun viewBindingContent(): ActivityLookTeamInviteDetailBinding {
        // Inflates into the base class's contentContainer and attaches the view at once.
        return ActivityLookTeamInviteDetailBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // Uses the activity as the token, so the runnables it posts can later be removed together
        // by that token.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun post(r: Runnable): Boolean {
        // Goes through postDelayed with zero delay instead of posting straight to the handler.
        return postDelayed(r, 0)
    }
}
