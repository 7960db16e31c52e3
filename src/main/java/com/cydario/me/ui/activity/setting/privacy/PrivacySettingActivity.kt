/*
 * Shows a privacy settings screen whose layout is data-bound to a PrivacySetViewModel.
 * onViewCreated seeds the view model's toggles once, from the cached user's vipType and setting
 * codes and from global feature switches. The bound layout then reads those values through
 * binding.viewModel. The observer turns uiState into a loading indicator or an error toast.
 * Runnables are posted on the shared main handler, with this activity as their token.
 */
package com.cydario.me.ui.activity.setting.privacy

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.isProhibitSaveAlbum
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.messagingSwitch
import com.cydario.commonlib.helper.ext.nearSwitch
import com.cydario.commonlib.helper.ext.strangerSwitch
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ActivityPrivacySetBinding
import com.cydario.me.ui.viewmodule.PrivacySetViewModel
import app.common2.HandlerPoster

class PrivacySettingActivity :
    BaseDbActivity<PrivacySetViewModel, ActivityPrivacySetBinding>() {

    override fun createObserver() {
        // A state with showProgress shows the loading indicator. A state carrying showError always
        // dismisses the indicator before the message is toasted, so an error never leaves the
        // spinner up.
        mViewModel.uiState.observe(this) { uiModel ->
            if (uiModel.showProgress) {
                showLoading()
            }
            uiModel.showError?.let { showError ->
                dismissLoading()
                toast(showError)
            }
        }
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_set
    }

    override fun initData() {
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "隐私设置"
        setToolBar(options)
        // The nameplate toggle is on only when whetherNameplate equals 1. A null user compares as
        // not equal, so the toggle is off.
        mViewModel.isCheckNameplate.postValue(mViewModel.user?.whetherNameplate == 1)
        // A disabled feature switch hides its row by posting View.GONE. An enabled switch posts
        // nothing, so the row keeps the view model's default visibility.
        if (!messagingSwitch) {
            mViewModel.isShowMessaging.postValue(View.GONE)
        }
        if (!strangerSwitch) {
            mViewModel.strangerFriendShow.postValue(View.GONE)
        }
        if (!nearSwitch) {
            mViewModel.nearShow.postValue(View.GONE)
        }
        // Any vipType other than 0 counts as VIP, and only 2 counts as SVip as well. So a vipType
        // of 1 gives isVip true and isSVip false.
        mViewModel.isVip.value = mViewModel.user?.vipType != 0
        mViewModel.isSVip.value = mViewModel.user?.vipType == 2
        mViewModel.isBlackSVip.value = isSVipBlack()
        mViewModel.isSaveAlbum.value = isProhibitSaveAlbum()
        // With no setting object every toggle below keeps its default. Most toggles are on when
        // their code is 1, but input, receiveNearbyMessageFlag and viewNearbyFlag are inverted and
        // read as on when the code is 0.
        mViewModel.user?.setting?.let {
            mViewModel.isInputState.value = it.input == 0
            mViewModel.isAddMeFriend.value = it.invitationFriends == 1
            mViewModel.isHideAccount.value = it.hideIdState == 1
            mViewModel.isHideOnline.value = it.hideDuration == 1
            mViewModel.isShowAd.value = it.advertisement == 1
            mViewModel.isStrangerFriend.value = it.greet == 1
            mViewModel.isLookMsg.value = it.quietlySeeMsg == 1
            mViewModel.refuseSecretLetter.value = it.refuseSecretLetter == 1
            mViewModel.isNearMessage.value = it.receiveNearbyMessageFlag == 0
            mViewModel.isGiveCard.value = it.autoReceiveCardVoucher == 1
            mViewModel.isGroupHariMsg.value = it.rejectionGroupSend == 1
            mViewModel.isMassNotRejectMsg.value = it.rejectedGroupSend == 1
            mViewModel.isShowNear.value = it.viewNearbyFlag == 0
            mViewModel.isBanVoiceVideo.value = it.banVoiceVideo == 1
        }

    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * Passing this activity as the token lets every callback it queued be removed from the shared
     * main handler in one call with removeCallbacksAndMessages(this).
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * Layout binding expressions read the toggles and visibilities from this view model.
     */
    override fun onBindViewModel(binding: ActivityPrivacySetBinding) {
        binding.viewModel = mViewModel
    }

}
