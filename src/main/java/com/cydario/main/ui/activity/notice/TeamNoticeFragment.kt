/*
 * Shows a list of group notices for one page type, read from the fragment arguments, and lets the
 * user open, accept or refuse them. loadData asks TeamManagerViewModel for notices, and
 * createObserver takes them from uiState, keeps only items of type 0 or 2 and submits them.
 * setOpView binds a row's status label and buttons from the item state and the page type. The
 * refuse and accept handlers send the operation, mark the item locally and rebind the row at once;
 * a later result, error or bus event reloads the list.
 */
package com.cydario.main.ui.activity.notice

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.TeamNoticeModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import app.common2.HandlerPoster

class TeamNoticeFragment : BaseRecyclerFragment<TeamNoticeModel, TeamManagerViewModel>() {


    private val adapter = TeamNoticeAdapter(this@TeamNoticeFragment, R.layout.item_team_notice)

    private fun getLocTeamNotice() {
        runInLifeCycleIO { }
    }
    override fun loadData() {
        if (mViewModel.type == 4)
            getLocTeamNotice()
        else
            // The page's type goes with the request (as TeamNoticeDialog sends it), so each page
            // lists its own notices.
            mViewModel.getGroupNotice(getRequestMap().apply { put("noticeType", mViewModel.type.toString()) })
    }


    override fun buildViews() {
        // Missing arguments or key give page type 1; this must run before loadData and setOpView
        // read the type.
        mViewModel.type = arguments?.getInt("type", 1) ?: 1
        if (mViewModel.type == 4) {
            isEnableLoadMore = false
        }
        setAdapter(adapter)
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.data[position]
            val type = model.type
            // On page type 1, an invitation record (item type 0) opens its detail only while
            // pending (state 0); in any other state the click does nothing.
            if (mViewModel.type == 1 && type == 0) {
                if (model.state == 0)
                    activity?.let { startActivity(Intent(it, LookTeamInviteDetailActivity::class.java).putExtra("id", model.id)) }
                return@setOnItemClickListener
            }
            // Page type 3 passes the whole model instead of just its id.
            if (mViewModel.type == 3) {
                activity?.let { startActivity(Intent(it, InviteDetailActivity::class.java).putExtra("model", model)) }
                return@setOnItemClickListener
            }
            if (mViewModel.type == 2) return@setOnItemClickListener
            // Example: an item of type 2 with applyId "a" opens user "a"; type 2 with an empty
            // applyId, or any other type, falls back to operatorId.
            val id = when {
                type == 2 && !model.applyId.isEmptyBase() -> model.applyId
                else -> model.operatorId
            }
            // Built from applyName for type 2 with an applyId, or from invitationName and
            // applyName for type 0; other types pass null.
            val sourceType = when {
                type == 2 && !model.applyId.isEmptyBase() -> "${model.applyName}申请加入群聊"
                type == 0 -> "${model.invitationName} 邀请 ${model.applyName}加入群聊"
                else -> null
            }
            // Nothing opens when the chosen id is empty.
            if (!id.isEmptyBase())
                startUserInfo(id!!, model.source, model.groupId, null, id, model.id, sourceType, model.state, true)
        }
    }

    override fun createObserver() {
        // Any event on this key reloads the list; the string payload is ignored.
        LiveEventBus.get("UPDATE_TEMA_NOTICE_EVENT", String::class.java).observe(this, ::handleUpdateEvent)
        mViewModel.uiState.observe(this) {
            it.getGroupNotice?.run {
                // Notices of other types in the response are dropped here.
                val list  = arrayListOf<TeamNoticeModel>()
                this.forEach {
                    if (it.type ==0||it.type==2){
                        list.add(it)
                    }
                }
                submitList(list)
            }

            // A finished accept or refuse reloads the list, replacing the state the click handler
            // set locally.
            if (it.operationGroupNotice)
                refresh()
            it.showError?.run {
                closeHeaderOrFooter()
                toast()
            }
            // On a failed operation the reload discards the state the click handler already set on
            // the item.
            it.showApplyError?.run {
                refresh()
                toast()

            }
        }
    }

    private fun handleUpdateEvent(s: String) = refresh()


    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A zero delay sends every post down the same path as postDelayed.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)

    /**
     * Passing this fragment as the token lets its queued callbacks be removed together by that
     * token.
     */
    override fun postAtTime(runnable: Runnable, l: Long): Boolean = HandlerPoster.mainHandler.postAtTime(runnable, this, l)
    fun setOpView(holder: BaseViewHolder, item: TeamNoticeModel) {
        val tvApply = holder.getView<TextView>(R.id.tvApply)
        val layoutOp = holder.getView<LinearLayout>(R.id.layoutOp)
        val tvDetail = holder.getView<TextView>(R.id.tvDetail)
        // Hidden first because only some branches below show it, and a reused row may still show
        // an old label.
        tvApply.gone()
        // Buttons need a pending item (state 0) and either page type 1, or page type 3 with a
        // userId; && binds tighter than ||.
        layoutOp.setKtxVisible(
            item.state == 0 && (mViewModel.type == 1
                    || mViewModel.type == 3
                    && !item.userId.isEmptyBase())
        )
        //item.type =0 邀请记录 显示查看详情
        tvDetail.setKtxVisible(item.state == 0 && item.type == 0 && mViewModel.type == 1)
        // Decided states win over page type, so a state 2 notice on page type 2 shows the refused
        // label, not the pending one.
        when {
            item.state == 1     //已受理 状态
            -> {
                tvApply.visible()
                if (item.userId.isEmptyBase()) {
                    tvApply.text = "已同意"
                } else
                    tvApply.text = "已接受"
            }
            item.state == 2 -> {
                tvApply.visible()
                tvApply.text = "已拒绝"
            }
            // Pending notices on page type 2, or on page type 3 without a userId, get only a label
            // and no handlers.
            mViewModel.type == 2 || item.userId.isEmptyBase() && mViewModel.type == 3
            -> {
                tvApply.visible()
                tvApply.text = "待审核"
            }
            else ->
            {
                // Set on every bind so the listeners capture this row's current item and holder.
                holder.getView<TextView>(R.id.tvRefuse).setOnClickListener { handleRefuseClick(item, holder, it) }
                val tvAgree = holder.getView<TextView>(R.id.tvAgree)
                // Same condition as handleAgreeClick's detail branch, so the label matches what
                // the click does.
                if (item.type == 0 && mViewModel.type == 1)
                    tvAgree.text = "处理"
                else
                    tvAgree.text = "接受"

                tvAgree.setOnClickListener { handleAgreeClick(item, holder, it) }
            }
        }

    }
    private fun handleRefuseClick(item: TeamNoticeModel, holder: BaseViewHolder, v: View) {
        // Request type "2" marks a refusal; the row is updated before any response arrives.
        mViewModel.operationGroupNotice(hashMapOf("ids" to item.id, "type" to "2"))
        item.state = 2
        setOpView(holder, item)
    }

    private fun handleAgreeClick(item: TeamNoticeModel, holder: BaseViewHolder, v: View) {
        // Invitation records on page type 1 are handled on the detail screen instead of being
        // accepted here.
        if (item.type == 0 && mViewModel.type == 1) {
            activity?.let { startActivity(Intent(it, LookTeamInviteDetailActivity::class.java).putExtra("id", item.id)) }
            return
        }
        // Request type "1" marks acceptance, mirroring the refusal request.
        mViewModel.operationGroupNotice(hashMapOf("ids" to item.id, "type" to "1"))
        item.state = 1
        setOpView(holder, item)
    }
}
