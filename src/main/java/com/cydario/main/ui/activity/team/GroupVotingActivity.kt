/*
 * Shows a group's voting and activity details. onBindViewModel puts the "account" intent extra
 * into the view model's sessionId and requests vote info. createObserver then turns each uiState
 * into LiveData values that the bound layout shows. A successful vote shows a toast, fetches the
 * info again and posts a team-active-change bus event carrying touNum. A voteState of 2 means the
 * user has voted; otherwise the vote control shows only for a logged-in user whose vipType is
 * above zero. Posted work runs on the shared main handler.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.postBus
import com.cydario.main.R
import com.cydario.main.databinding.ActivityGroupVotingLayoutBinding
import com.cydario.main.ui.viewmodel.team.GroupVotingModel
import app.common2.HandlerPoster

class GroupVotingActivity :  BaseDbActivity<GroupVotingModel, ActivityGroupVotingLayoutBinding>() {
    override fun getHandler(): Handler = HandlerPoster.mainHandler
    /**
     * Holds the last touNum read from vote info, and this is the value sent with the bus event
     * after a vote.
     */
    private var touNum = 0

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = "群活跃点详情" ; rightString="投票规则"
        })
    }

    override fun onNavigateRightClicked() {
        startActivity<BaseWebKitActivity>(
            "type" to "voteRule"
        )
    }

    override fun onBindViewModel(binding: ActivityGroupVotingLayoutBinding) {
        binding.viewModel = mViewModel
        val account = intent.getStringExtra("account")
        // A missing extra gives an empty sessionId rather than null.
        mViewModel.sessionId = account?:""
        mViewModel.groupVoteInfo()
    }


    override fun createObserver() {
        mViewModel.isVoting.observe(this){
            // When isVoting is false and no user is logged in, neither the visibility nor the
            // image is changed.
            if(it){
                mViewModel.isVoteShow.postValue(View.GONE)
                db.imageView.setImageResource(R.mipmap.voted)
            }else{
                val user = loginUserInfo()
                if(null!= user){
                    // For example, vipType 1 shows the control with the notvoted image, while 0 or
                    // below hides it.
                    if(user.vipType>0){
                        mViewModel.isVoteShow.postValue(View.VISIBLE)
                        db.imageView.setImageResource(R.mipmap.notvoted)
                    }else{
                        mViewModel.isVoteShow.postValue(View.GONE)
                    }
                }
            }
        }

        mViewModel.uiState.observe(this){
            // The loading dialog follows showProgress on every emission.
            if(it.showProgress){showLoading()}else{dismissLoading()}
            if(it.groupVote){
                toast("投票成功")
                mViewModel.groupVoteInfo()
                "TEAM_SETTING_EVENT".postBus(touNum, EventType.EVENT_TEAM_ACTIVE_CHANGE)
            }
            it.groupVoteInfo?.apply {
                mViewModel.billCount1.postValue(get("voteDay").asString)
                mViewModel.billCount2.postValue(get("msgDay").asString)
                mViewModel.billCount3.postValue(get("voucherDay").asString)
                mViewModel.billCount4.postValue(get("voteNum").asString)
                // touNum and msgNum are formatted into string resources rather than shown raw.
                mViewModel.billCount5.postValue(getString(R.string.group_voting_count, get("touNum").asString))
                mViewModel.billCount6.postValue(getString(R.string.group_voting_msg_count, get("msgNum").asString))
                mViewModel.billCount7.postValue(getString(R.string.group_voting_count2, get("touNum").asString))
                touNum = get("touNum").asInt
                var num = get("rank").asInt
                // A rank of 3 shows "NO.3", and a rank of 0 or below shows the no-rank text.
                if(num>0){
                    mViewModel.ranking.postValue("NO.${num}")
                }else{
                    mViewModel.ranking.postValue("无")
                }
                val voteState = get("voteState").asInt
                // Posting isVoting here triggers the first observer, which then sets the
                // visibility and the image.
                mViewModel.isVoting.postValue(voteState==2)
            }
            // Dismisses loading again, since an error emission may not have cleared showProgress.
            it.showError?.apply {
                dismissLoading()
                toast(this)
            }
        }
    }

    override fun post(action: Runnable): Boolean {
        // Delegates to postDelayed with no delay.
        return postDelayed(action, 0)
    }

    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so these callbacks can be removed by token on the
        // same handler.
        return handler.postAtTime(action, this,uptimeMillis)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_voting_layout
    }

}
