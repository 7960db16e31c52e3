/*
 * Shows a group's detail screen and lets the user join it or open its chat. onBindViewModel copies
 * the launch extras into FindDetailViewModel, marks it as a team and calls getTeamInfo.
 * createObserver sends each UI state to handleUiModel, which manages the loading indicator, join
 * results and errors. When team info arrives, handleUiModel starts watching the local group record
 * and fills the views through buildTeamViews. buildTeamViews stores the team on the view model
 * before it posts the nickname, and updateNickname depends on that order because it dereferences
 * team with !!.
 */
package com.cydario.main.ui.activity.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.ext.getShowGroupCount
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadBroder
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.commonlib.widget.AppBarStateChangeListener
import com.cydario.commonlib.widget.dialog.showAddGroupDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityFindGroupDetailBinding
import com.cydario.main.ui.viewmodel.FindDetailViewModel
import java.io.Serializable
import kotlinx.coroutines.flow.collectLatest

/**
 * 群聊详情
 */
@Route(path = "/main/TeamInfo")
class GroupDetailActivity : BaseDbActivity<FindDetailViewModel, ActivityFindGroupDetailBinding>() {

    /**
     * Both observers are bound to this activity's lifecycle; the companion helpers receive the
     * activity explicitly rather than capturing it.
     */
    override fun createObserver() {
        mViewModel.apply {
            nickName.observe(this@GroupDetailActivity) { updateNickname(this@GroupDetailActivity, it) }
            getUiState().observe(this@GroupDetailActivity) { handleUiModel(this@GroupDetailActivity, this, it) }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) { }

    override fun getLayoutId(): Int = R.layout.activity_find_group_detail

    /**
     * The view model is set up before getTeamInfo is called; a missing "source" becomes 0 and
     * missing "account" or "inviteId" becomes "". userId is later read by observeGroupInfo and
     * startChat.
     */
    override fun onBindViewModel(binding: ActivityFindGroupDetailBinding) {
        binding.viewModel = mViewModel
        mViewModel.isTeam = true

        // Fully expanded hides the title, makes the toolbar transparent and gives the collapsing
        // area a dark background; fully collapsed shows the title and makes both white. setStatus
        // is reapplied after each colour change.
        binding.mAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                super.onOffsetChanged(appBarLayout, offset)
            }

            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {
                        mViewModel.isShowTitle.value = View.GONE
                        binding.mToolbar.setBackgroundColor(getKtxColor(BaseR.color.transparent))
                        binding.root.findViewById<View>(R.id.collapsingToolbar).setBackgroundColor(getKtxColor(CommonR.color.color_474747))
                        setStatus()
                    }
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        mViewModel.isShowTitle.value = View.VISIBLE
                        binding.mToolbar.setBackgroundColor(getKtxColor(BaseR.color.white))
                        binding.root.findViewById<View>(R.id.collapsingToolbar).setBackgroundColor(getKtxColor(BaseR.color.white))
                        setStatus()
                    }
                    else -> {
                        // Intermediate states only hide the title, so the colours from the last
                        // expanded or collapsed state stay in place.
                        mViewModel.isShowTitle.value = View.GONE
                    }
                }
            }

        })
        mViewModel.source = intent.getIntExtra("source", 0)
        mViewModel.userId = intent.getStringExtra("account") ?: ""
        mViewModel.inviteId = intent.getStringExtra("inviteId") ?: ""
        mViewModel.getTeamInfo()
    }

    companion object {
        /**
         * The model's fields are checked independently in this order, so one model can show
         * progress, build views and report an error in the same pass.
         */
        private fun handleUiModel(activity: GroupDetailActivity, viewModel: FindDetailViewModel, uiModel: FindDetailViewModel.FriendUiModel) {
            if (uiModel.showProgress) {
                activity.showLoading()
            }
            // Loading is dismissed, then the local group flow is watched, then the views are
            // filled from the received team.
            uiModel.getTeamInfo?.let {
                activity.dismissLoading()
                activity.observeGroupInfo()
                activity.buildTeamViews(it)
            }
            uiModel.addGroup?.let {
                activity.dismissLoading()
                // Status 1 means the user joined: a toast is shown, the group chat opens, the
                // cached role becomes 3 and the send-message button replaces the join button.
                // Status 3 opens the add-group dialog. A missing status or any other value, for
                // example 2, shows the "application submitted" toast.
                if (it.has("status") && it.get("status").asInt == 1) {
                    activity.toast(activity.getString(R.string.join_team_succ))
                    startChat(true, viewModel.userId)
                    // The safe call skips the role update when no team has been stored yet.
                    activity.mViewModel.team?.role = 3
                    viewModel.isShowSendMsg.value = View.VISIBLE
                    viewModel.isShowTeam.value = View.GONE
                } else if (it.has("status") && it.get("status").asInt == 3) {
                    activity.showAddGroupDialog()
                } else {
                    activity.toast(activity.getString(R.string.join_team_apply_succ))
                }
            }
            // An info error ends the screen because there is no group to show; a plain error
            // (below) only shows a toast and keeps the screen open.
            uiModel.showInfoError?.let {
                activity.dismissLoading()
                activity.toast(it)
                activity.finish()
            }

            uiModel.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
        }
        /**
         * Sets the nickname on both the header and the toolbar title, then styles the header from
         * the team's fields, passing tvAccount as an extra target. This throws if team is still
         * null. A beautifulNumber of 1 also colours the title.
         */
        private fun updateNickname(activity:GroupDetailActivity,nickName:CharSequence?){
            activity.db.tvNickname1.setText(nickName)
            activity.db.tvTitle.text = nickName
            var t = activity.mViewModel.team!!
            t.apply {
                val s = SpanTeamVo.obtain(
                    id,beautifulNumber,groupMaxCount,nicknameEmoji,
                    nicknameColour,arrayOf(activity.db.tvAccount)
                )
                activity.db.tvNickname1.setTeamLiangStyle(s)
                if(beautifulNumber == 1)activity.db.tvTitle.setTextColor(getKtxColor(CommonR.color.color_liang))
            }
        }
        /**
         * Only "account" and "source" are supplied, so a screen opened this way reads an empty
         * inviteId. The when branches are tried top to bottom and the first match wins: userId
         * takes the String branch, source takes the Int branch, and values of an unlisted type are
         * silently dropped.
         */
        fun start(context: Context, userId: String, source: Int = 0) {
            val param = arrayOf<Pair<String, Any?>>("account" to userId, "source" to source)
            val activity = GroupDetailActivity::class.java
            context.startActivity(Intent(context,activity).apply {
                param.forEach {
                    // put each extra with the overload matching its runtime type
                    when (val value = it.second) {
                        is Int -> putExtra(it.first, value)
                        is Byte -> putExtra(it.first, value)
                        is Char -> putExtra(it.first, value)
                        is Short -> putExtra(it.first, value)
                        is Boolean -> putExtra(it.first, value)
                        is Long -> putExtra(it.first, value)
                        is Float -> putExtra(it.first, value)
                        is Double -> putExtra(it.first, value)
                        is String -> putExtra(it.first, value)
                        is CharSequence -> putExtra(it.first, value)
                        is Serializable -> putExtra(it.first, value)
                        is Parcelable -> putExtra(it.first, value)
                        is Array<*> -> putExtra(it.first, value as Serializable)
                        is ArrayList<*> -> putExtra(it.first, value as Serializable)
                        is BooleanArray -> putExtra(it.first, value)
                        is ByteArray -> putExtra(it.first, value)
                        is ShortArray -> putExtra(it.first, value)
                        is CharArray -> putExtra(it.first, value)
                        is IntArray -> putExtra(it.first, value)
                        is LongArray -> putExtra(it.first, value)
                        is FloatArray -> putExtra(it.first, value)
                        is DoubleArray -> putExtra(it.first, value)
                        is Bundle -> putExtra(it.first, value)
                        is Intent -> putExtra(it.first, value as Parcelable)
                        else -> Unit
                    }
                }
            })
        }


    }

    /**
     * A null model changes nothing. A banned group (state 2) shows a toast but is still displayed.
     * Rank, vote count and rank label are shown only when rank is above 0, and a missing voteNum
     * displays as 0.
     */
    private fun buildTeamViews(it: TeamModel?) {
        it?.let {
            // Any role other than 0 shows the bottom bar, including -1 for a non-member.
            if (it.role != 0) {
                db.bottomLayout.visible()
            }
            if (it.state == 2) {
                toast("该群已被封禁")
            }
            // Assigned before nickName is posted below, because updateNickname reads team.
            mViewModel.team = it
            if (it.rank > 0) {
                mViewModel.isShowTeamRank.postValue(View.VISIBLE)
                mViewModel.billCount.postValue("(群活跃点：${it.voteNum ?: 0})")
                mViewModel.teamRank.postValue("NO.${it.rank}")
            }
            db.imageView.loadBroder(
                it.cover, R.mipmap.def_team_header,
                isCircular = true,
                borderWidth = dp2px(1),
            )
            // The badge is hidden when the adjusted count is 0 or less.
            val count = getShowGroupCount(it.groupCount)
            if (count > 0) {
                db.tvNumber.visible()
                db.tvNumber.text = count.toString()
            } else db.tvNumber.gone()

            // Role -1 shows the join button; any other role shows send-message. observeGroupInfo
            // may later overwrite both values.
            if (it.role != -1) {//已加群
                mViewModel.isShowSendMsg.postValue(View.VISIBLE)
                mViewModel.isShowTeam.postValue(View.GONE)
            } else {
                mViewModel.isShowTeam.postValue(View.VISIBLE)
                mViewModel.isShowSendMsg.postValue(View.GONE)
            }

            // Whitespace and one trailing comma are stripped before the emptiness test; for
            // example, " , " trims to ",", loses the suffix to become "", and shows the no-label
            // hint.
            if (it.label.trim().removeSuffix(",").isEmptyBase()) {
                db.mLabelsView.gone()
                db.tvLableNot.visible()
            } else {
                db.mLabelsView.visible()
                db.tvLableNot.gone()
                val labels = it.label?.split(",")
                db.mLabelsView.setLabels(labels)
            }
            // Source 1 adds the special-number icon to the right of the account text.
            if (it.source == 1) {
                db.tvAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonR.mipmap.liang_team_icon, 0)
            }
            db.tvAccount.setLongClick(it.groupNo)
            mViewModel.account.postValue(it.groupNo)
            mViewModel.nickName.postValue(it.name)
            // sign is set synchronously, whereas the other fields are posted; an empty
            // introduction falls back to the hint string.
            mViewModel.sign.value = (if (it.introduce.isEmptyBase()) getString(R.string.group_info_hint) else it.introduce)
        }
    }

    /**
     * Collects the stored group record for userId and keeps only the latest emission. A missing
     * record or role -1 shows the join button, and anything else shows send-message, so the
     * buttons follow local joins and leaves.
     */
    private fun observeGroupInfo() {
        runInLifeCycle{
            GroupManager.instance.getByGroupIdFlow(mViewModel.userId).collectLatest {
                if (it != null && it.role != -1) {//已加群
                    mViewModel.isShowSendMsg.value = View.VISIBLE
                    mViewModel.isShowTeam.value = View.GONE
                } else {
                    mViewModel.isShowSendMsg.value = View.GONE
                    mViewModel.isShowTeam.value = View.VISIBLE
                }
            }
        }
    }


    /**
     * Called by the app bar listener after toolbar colours change, to reapply the immersive top
     * status bar.
     */
    override fun setStatus() {
        setStatusTopImmer()
    }

}
