/*
 * Lists team notices and lets the user accept or refuse pending ones. Incoming lists are filtered
 * to types 0 and 2 before display. Each accept or refuse sends an operation to the view model,
 * changes the item's state locally and rebinds its row. A successful operation, an apply error or
 * a bus event then calls refresh. Tapping a row opens a user profile for either the notice's
 * applicant or its operator.
 */
package com.cydario.main.ui.activity.notice

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.TeamNoticeModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.view.TeamNoticeDialog
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import app.common2.HandlerPoster

class TeamNoticeActivity : BaseRecyclerActivity<TeamNoticeModel, TeamManagerViewModel>() {


    private val adapter = object : BaseQuickAdapter<TeamNoticeModel, BaseViewHolder>(R.layout.item_team_notice) {
        override fun convert(holder: BaseViewHolder, item: TeamNoticeModel) {
            val tvVerificationMsg = holder.getViewOrNull<TextView>(R.id.tvVerificationMsg)
            val tvMore = holder.getView<TextView>(R.id.tvMore)
            // 验证消息超过一行时折叠并显示"更多"
            tvVerificationMsg?.viewTreeObserver?.addOnPreDrawListener(MaxLinesPreDrawListener(tvVerificationMsg, tvMore))
            setOpView(holder, item)
        }
    }

    /**
     * Rebinds the action area from item.state: states 1 and 2 show a fixed status label, and any
     * other value shows the buttons. The details view appears only for pending type 0 notices.
     * Click handlers call this again, so the row switches to the label at once.
     */
    fun setOpView(holder: BaseViewHolder, item: TeamNoticeModel) {

        val tvApply = holder.getView<TextView>(R.id.tvApply)
        val layoutOp = holder.getView<LinearLayout>(R.id.layoutOp)
        val tvDetail = holder.getView<TextView>(R.id.tvDetail)

        // Hidden first so a recycled row from an answered notice does not keep its label when
        // bound to a pending one.
        tvApply.gone()
        layoutOp.setKtxVisible(item.state == 0)
        tvDetail.setKtxVisible(item.state == 0 && item.type == 0)

        if (item.state == 1) {
            tvApply.visible()
            tvApply.setText("已同意")
        } else if (item.state == 2) {
            tvApply.visible()
            tvApply.setText("已拒绝")
        } else {
            // 处理点击事件
            holder.getView<View>(R.id.tvRefuse).setOnClickDelayedListener {
                mViewModel.operationGroupNotice(hashMapOf("ids" to item.id, "type" to "2"))
                // For example, a notice in state 0 becomes state 2 here, so the rebind hides
                // layoutOp and shows the refused label.
                item.state = 2
                setOpView(holder, item)
            }
            val tvAgree = holder.getView<TextView>(R.id.tvAgree)
            if (item.type == 0) tvAgree.setText("处理")
            tvAgree.setOnClickDelayedListener {
                mViewModel.operationGroupNotice(hashMapOf("ids" to item.id, "type" to "1"))
                item.state = 1
                setOpView(holder, item)
            }
        }
    }

    override fun createObserver() {
        // 监听广播事件
        LiveEventBus.get("UPDATE_TEMA_NOTICE_EVENT", String::class.java).observe(this, Observer { refresh() });

        mViewModel.uiState.observe(this, Observer { uiState ->
            uiState.getGroupNotice?.let { list ->
                submitList(ArrayList<TeamNoticeModel>().apply {
                    // Types other than 0 and 2 are dropped; for example, a page typed 0,1,2,2,3
                    // shows three rows.
                    list.forEach { item -> if (item.type == 0 || item.type == 2) add(item) }
                });
                // Receives the unfiltered page size, not the number of rows actually shown.
                finishLoadMoreWithNoMoreData(list.size);
            }
            if (uiState.operationGroupNotice) refresh();
            uiState.showError?.let {
                closeHeaderOrFooter()
                toast(it)
            }
            // Refreshing replaces the state that the click handlers changed locally before the
            // request failed.
            uiState.showApplyError?.let {
                refresh()
                toast(it)
            }
        });
    }

    override fun loadData() {
        mViewModel.getGroupNotice(requestMap)
    }

    override fun onRightClickListener(view: View) {
        XPopup.Builder(this).hasShadowBg(false)
                .asCustom(TeamNoticeDialog(this, mViewModel)).show();
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun buildViews() {
        setTitle(getString(com.cydario.commonlib.R.string.recent_loc_name6))
        setRightActionBar(com.cydario.baselib.R.mipmap.nav_ico_more)
        setTitleDrawableRight(com.cydario.commonlib.R.mipmap.official)
        setAdapter(adapter)
        this.adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // Type 2 notices with a non-empty applyId target the applicant instead of the
            // operator. Type 0 keeps operatorId but gets an invitation caption, and other types
            // get no caption.
            var id = bean.operatorId
            if (bean.type == 2 && !bean.applyId.isEmptyBase()) id = bean.applyId
            var name = if (bean.type == 2 && !bean.applyId.isEmptyBase())
                "${bean.applyName}申请加入群聊"
            else null
            if (bean.type == 0) name = "${bean.invitationName} 邀请 ${bean.applyName}加入群聊"
            // Rows without a usable id open nothing.
            if (!id.isEmptyBase()) startUserInfo(id!!, bean.source, bean.groupId, null, id, bean.id, name, bean.state, true)
        }
        this.runInLifeCycleIO { finishLoadMoreWithNoMoreData(adapter.itemCount) }
    }
}
