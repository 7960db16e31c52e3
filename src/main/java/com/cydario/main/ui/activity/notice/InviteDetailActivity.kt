/*
 * Shows one group invitation notice passed in the launching intent and lets the user answer it.
 * onViewCreated fills the header from the notice and wires two buttons to applyNotice, which asks
 * TeamManagerViewModel to act on the notice. createObserver routes the view model's uiState to
 * handleUiState, which shows loading, reports errors, or broadcasts an update event and closes the
 * screen on success.
 */
package com.cydario.main.ui.activity.notice

import android.os.Build
import android.os.Bundle
import com.velretia.socket.model.TeamNoticeModel
import com.velretia.socket.utils.TimeFormatUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.main.R
import com.cydario.main.databinding.ActivityInviteDetailLayoutBinding
import com.cydario.main.ui.activity.find.GroupDetailActivity
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel

class InviteDetailActivity : BaseTitleActivity<ActivityInviteDetailLayoutBinding, TeamManagerViewModel>() {

    /**
     * Null when the "model" extra is missing or is not a TeamNoticeModel. Every later use is
     * guarded by a null check, so the screen then shows no notice data and its buttons send
     * nothing.
     */
    private val model: TeamNoticeModel? by lazy {
        // the typed getSerializableExtra overload only exists from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("model", TeamNoticeModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("model") as? TeamNoticeModel
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiState(it) }
    }

    override fun getLayoutId(): Int = R.layout.activity_look_team_invite_detail

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("加群邀请")
        model?.apply {
            // This view is made visible only for a notice whose state is 0 and that carries a
            // non-empty user id.
            if (state == 0 && !userId.isEmptyBase()) {
                vt.c.visible()
            }
            vt.i.setText(name)
            vt.i.addTeamSpeIcon(SpanTeamVo.obtain(this))
            vt.g.text = "ID：$groupNo"
            vt.e.loadHead(cover, groupId)
            vt.k.text = TimeFormatUtils.formatChatTime(createTime)
            vt.h.text = "来自群成员 ${invitationName} 的邀请"
            // The text before the inviter name is six characters ending in a space. For a name of
            // length 3 the clickable span therefore runs from 5 to 9, covering that space and the
            // name.
            vt.h.setSpanColor(5, 6 + invitationName.length, click = {
                startUserInfo(invitationId, 5)
            })
            vt.d.setOnClickListener { openGroupDetail(this) }
        }
        vt.f.setOnClickDelayedListener {
            // The two buttons differ only in the type code, 1 or 2, that is sent with the notice
            // id.
            applyNotice(1)
        }
        vt.j.setOnClickDelayedListener {
            applyNotice(2)
        }
    }

    private fun applyNotice(type: Int){
        model?.let {
            // The view model receives the notice id under "ids" and the type as a string.
            mViewModel.operationGroupNotice(hashMapOf("ids" to it.id , "type" to "$type" ))
        }
    }

    private fun handleUiState(mode: TeamManagerViewModel.TeamManagerUiModel) {
        if (mode.showProgress) {
            showLoading()
        }
        // On success an event with an empty payload is posted on this key so listeners can
        // refresh, and then the screen closes.
        if (mode.operationGroupNotice) {
            LiveEventBus.get<Any>("UPDATE_TEMA_NOTICE_EVENT").post("")
            finish()
        }
        mode.showError?.let {
            dismissLoading()
            toast(it)
        }
    }

    private fun openGroupDetail(model: TeamNoticeModel) {
        GroupDetailActivity.start(this@InviteDetailActivity,model.groupId)
    }

    override fun viewBindingContent(): ActivityInviteDetailLayoutBinding {
        // The inflated layout is attached to the parent it is given.
        return ActivityInviteDetailLayoutBinding.inflate(layoutInflater, vb.c,true)
    }

}
