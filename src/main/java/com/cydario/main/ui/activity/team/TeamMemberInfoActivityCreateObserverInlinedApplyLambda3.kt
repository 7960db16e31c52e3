/*
 * Applies each FriendUiModel emitted by the team-member view model to the member info screen. When
 * the model carries a user, it fills the profile card from it. It then checks flags for nickname
 * change, removal, blacklisting, friend add and error, each on its own and in that fixed order, so
 * one model can run several branches. Removal and blacklist both delete the local member row, post
 * TEAM_MEMBER_UPDATE and finish the activity. The private extension properties at the end look
 * views up by id on every access.
 */
package com.cydario.main.ui.activity.team

import android.view.View

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.logger.toastIcon
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.widget.label.LabelsView

import socket.db.dao.MemberDao

class TeamMemberInfoActivityCreateObserverInlinedApplyLambda3(private val viewModel:TeamMemberViewModel,private val activity: TeamMemberInfoActivity) : Observer<TeamMemberViewModel.FriendUiModel> {

    override fun onChanged(model: TeamMemberViewModel.FriendUiModel) {
        model.let {
            // showProgress only shows the loader. The user and flag branches below dismiss it, so
            // a model with progress and nothing else leaves it showing.
            if (it.showProgress)
                activity.showLoading()

            it.user?.let { u ->
                activity.dismissLoading()
                activity.mUser = u
                // Null or blank labels hide the view. The split uses the untrimmed string, so "a,
                // b" gives the labels "a" and " b".
                if (!u.label?.trim().isEmptyBase()) {
                    activity.mLabelsView.setLabelsMode(true)
                    activity.mLabelsView.setLabels(u.label.split(","))
                    activity.mLabelsView.visible()
                } else {
                    activity.mLabelsView.gone()
                }
                //1申请确认
                u.settings?.let {it1->
                    if (it1.addValidation==1){
                        activity.mViewModel.isVerifLayout.value=true//操作验证布局
                    }

                }
                // whetherFriends 1 shows friendShow and hides noFriendShow. Any other value does
                // the reverse, so exactly one of the two is visible.
                if (u.whetherFriends == 1){
                    activity.mViewModel.friendShow.value = View.VISIBLE
                }else{
                    activity.mViewModel.friendShow.value = View.GONE
                }
                if (u.whetherFriends == 1){
                    activity.mViewModel.noFriendShow.value = View.GONE
                }else{
                    activity.mViewModel.noFriendShow.value = View.VISIBLE
                }
                // The nickname row appears only when alias is non-null, and it shows nickName
                // rather than the alias.
                u.alias?.let {
                    activity.tvNickname.visible()
                    activity.tvNickname.text ="昵称：${u.nickName}"
                } ?: activity.tvNickname.gone()
                activity.tvLevel.text = "Lv.${u.grade}"
                activity.mLevelRcv.setLevelView(u.grade)

                activity.tvId.text = activity.getString(R.string.app_name_num2, "${u.account}")
                activity.tvSign.text = u.autograph ?: activity.getString(R.string.not_user_info)
                activity.tvName.text = u.showName
                // The badge is only added for account "102". Nothing here clears it for other
                // accounts.
                if (u.account == "102") {
                    activity.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.official, 0)
                }
                activity.tvSex.visible()
                // sex 1 checks the box and sets the male icon. Every other value, including 0,
                // gets the female icon.
                activity.tvSex.isChecked = u.sex == 1
                if (u.sex == 1) {
                    activity.tvSex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_male, 0, 0, 0);
                } else {
                    activity.tvSex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_female, 0, 0, 0);
                }
                activity.tvSex.text = "·"+u.age
                // Runs after mUser and all card fields are set.
                activity.checkUser()
            }
            if (it.modifyNickname) {
                activity.dismissLoading()
                activity.binding?.memberText?.text = activity.mViewModel.member?.mark
                // Stores the new mark locally under viewModel's team and user ids, then posts an
                // update so listeners of TEAM_MEMBER_UPDATE can reload.
                MemberDao.getInstance().updateNickName(viewModel.teamId, viewModel.userId,activity.mViewModel.member?.mark)
                LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post(Any())
            }
            if (it.delGroupMember) {
                activity.dismissLoading()
                MemberDao.getInstance().deleteSingleMember(viewModel.teamId, viewModel.userId)
                activity.toast("移除成功")
                LiveEventBus.get("TEAM_MEMBER_UPDATE", Any::class.java).post(Any())
                activity.finish()
            }
            if (it.blacklistGroupMember) {
                activity.dismissLoading()
                // Unlike removal, which reads ids from viewModel, this deletion reads them from
                // activity.mViewModel.
                MemberDao.getInstance().deleteSingleMember(activity.mViewModel.teamId, activity.mViewModel.userId)
                activity.toast("拉黑成功")
                LiveEventBus.get("TEAM_MEMBER_UPDATE", Any::class.java).post(Any())
                activity.finish()
            }
            if (it.addFriends) {
                activity.dismissLoading()
                //1申请确认
                if (activity.mUser?.settings?.addValidation==1){
                    val s = activity.getString(R.string.add_friend_apply_toast)
                    activity.toastIcon(s, icon = R.mipmap.succ_rame)
                }else{
                    activity.mUser?.setWhetherFriends(1)
                    viewModel.friendShow.value = View.VISIBLE
                    viewModel.noFriendShow.value = View.GONE
                    val s = activity.getString(R.string.add_friend_succ_toast)
                    activity.toastIcon(s, icon = R.mipmap.succ_rame)
                }
            }

            // Any error message dismisses the loader and is shown as a toast.
            it.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
        }
    }
}

// The member card's views, looked up on the activity as the layout's synthetic properties were.
private val TeamMemberInfoActivity.mLabelsView get() = findViewById<LabelsView>(R.id.mLabelsView)!!
private val TeamMemberInfoActivity.tvNickname get() = findViewById<TextView>(R.id.tvNickname)!!
private val TeamMemberInfoActivity.tvLevel get() = findViewById<TextView>(R.id.tvLevel)!!
private val TeamMemberInfoActivity.mLevelRcv get() = findViewById<RecyclerView>(R.id.mLevelRcv)!!
private val TeamMemberInfoActivity.tvId get() = findViewById<TextView>(R.id.tvId)!!
private val TeamMemberInfoActivity.tvSign get() = findViewById<TextView>(R.id.tvSign)!!
private val TeamMemberInfoActivity.tvName get() = findViewById<TextView>(R.id.tvName)!!
/**
 * tvSex is a CheckBox so its checked state can carry the sex value. The !! throws if the layout
 * lacks the id.
 */
private val TeamMemberInfoActivity.tvSex get() = findViewById<CheckBox>(R.id.tvSex)!!
