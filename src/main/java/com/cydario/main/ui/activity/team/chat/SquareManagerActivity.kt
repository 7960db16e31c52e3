/*
 * Manages a group's settings screen, with switches for muting, sending links, QR codes and a
 * message length limit. The group record is loaded on an IO coroutine and copied into the view
 * model's LiveData switches. Each switch observer writes the new value into mViewModel.team and
 * sends a one-key updateGroupInfo request. Each request queues its switch in pending, and each
 * answer in uiState takes the oldest queued switch. A failed answer flips that switch back, with
 * tempCheck set so the observer absorbs the flip instead of sending it again.
 */
package com.cydario.main.ui.activity.team.chat

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.databinding.MainActivitySquareManagerLayoutBinding
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * 群组管理
 */
class SquareManagerActivity : BaseDbActivity<TeamManagerViewModel, MainActivitySquareManagerLayoutBinding>() {


    /**
     * Holds the LiveData of the switch being reverted after its update was refused, so that its
     * observer sends nothing for the revert.
     */
    private var tempCheck: MutableLiveData<Boolean>? = null

    /** The switches whose updates are in flight, oldest first; each answer takes the oldest. */
    private val pending = mutableListOf<MutableLiveData<Boolean>>()

    override fun getLayoutId(): Int {
        return R.layout.main_activity_square_manager_layout
    }

    override fun createObserver() {
        runInLifeCycle {
            // Reads the teamId that onBindViewModel stores from the intent, and keeps
            // mViewModel.team replaced by each newer record; null emissions leave the last record
            // in place.
            GroupManager.instance.getByGroupIdFlow(mViewModel.teamId.toString())
                .collectLatest {
                if (it != null) {
                    mViewModel.team = it
                }
            }
        }


        mViewModel.isMute.observe(this) {
            onMuteChanged(this,mViewModel,it)
        }
        mViewModel.isMsgLink.observe(this) {
            onSendLinkChanged(this,mViewModel,it)
        }
        mViewModel.isMsgQr.observe(this) {
            onQrCodeChanged(this,mViewModel,it)
        }
        mViewModel.isMsgLen.observe(this) {
            onMsgLenChanged(this, mViewModel, it)
        }
        mViewModel.uiState.observe(this) {
            onUiStateChanged(this, it)
        }
    }


    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Delegates to postDelayed with no delay, so plain posts take the same path as delayed ones.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing the activity as the token tags each callback, so all of them can be removed
        // together by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = "管理群"
        })
    }


    override fun onBindViewModel(binding: MainActivitySquareManagerLayoutBinding) {
        binding.viewModel = mViewModel
        mViewModel.teamId = intent.getStringExtra("account")
        mViewModel.isSqt = true
        runInLifeCycleIO {
            // The lookup runs on IO, but LiveData.value must be set on the main thread, hence the
            // switch to Dispatchers.Main.
            mViewModel.team = GroupManager.instance.getByGroupId(mViewModel.teamId.toString())
            withContext(Dispatchers.Main) {
                mViewModel.team?.let { team ->
                    mViewModel.isMsgLen.value = team.wordNumber > 0
                    // Without a stored limit the field still shows a default, e.g. wordNumber 0
                    // gives "500字" while the switch stays off.
                    mViewModel.msgLen.value =
                        if (team.wordNumber > 0) "${team.wordNumber}字" else "500" + "字"
                    // The mute switch is inverted: it is on when allowProhibitSpeak is 0.
                    mViewModel.isMute.value = team.allowProhibitSpeak == 0
                    mViewModel.isMsgQr.value = team.qrCode == 1
                    mViewModel.isMsgLink.value = team.sendLink == 1
                }
            }
        }
    }





    companion object{

        fun onMuteChanged(act:SquareManagerActivity,mViewModel: TeamManagerViewModel, it: Boolean) {
            // Returns when team already holds the value, so filling the switches from the loaded
            // record sends no request.
            if (act.mViewModel?.team?.allowProhibitSpeak == (!it).toInt()) return
            act.mViewModel?.team?.allowProhibitSpeak = (!it).toInt()
            // When tempCheck holds this switch, this change is the revert made by onUiStateChanged,
            // so it is absorbed here and nothing is sent.
            if (act.tempCheck === mViewModel.isMute) {
                act.tempCheck = null
                return
            }
            // The switch is queued before the request goes out, so its answer always finds it in
            // pending.
            act.pending.add(mViewModel.isMute)
            act.mViewModel?.updateGroupInfo(
                hashMapOf(
                   "allowProhibitSpeak" to act.mViewModel?.team?.allowProhibitSpeak.toString()
                )
            )
        }

        fun onSendLinkChanged(act:SquareManagerActivity,mViewModel: TeamManagerViewModel, it: Boolean) {
            if (act.mViewModel?.team?.sendLink == it.toInt()) return
            act.mViewModel?.team?.sendLink = it.toInt()

            if (act.tempCheck === mViewModel.isMsgLink) {
                act.tempCheck = null
                return
            }
            act.pending.add(mViewModel.isMsgLink)
            act.mViewModel?.updateGroupInfo(
                hashMapOf(
                    "sendLink" to act.mViewModel?.team?.sendLink.toString()
                )
            )


        }
        fun onQrCodeChanged(act:SquareManagerActivity,mViewModel: TeamManagerViewModel, it: Boolean) {
            if (act.mViewModel?.team?.qrCode == it.toInt()) return
            act.mViewModel?.team?.qrCode = it.toInt()

            if (act.tempCheck === mViewModel.isMsgQr) {
                act.tempCheck = null
                return
            }
            act.pending.add(mViewModel.isMsgQr)
            act.mViewModel?.updateGroupInfo(
                hashMapOf(
                    "qrCode" to act.mViewModel?.team?.qrCode.toString()
                )
            )


        }

        fun onMsgLenChanged(act:SquareManagerActivity,mViewModel: TeamManagerViewModel, it: Boolean) {
            // Compares whether the team currently has a limit (wordNumber > 0) with the switch,
            // and returns when they agree.
            if ((act.mViewModel?.team?.let { team ->
                    team.wordNumber > 0
                } == true) == it) return
            act.mViewModel?.team?.let {team->
                team.wordNumber = if (it) {
                    // Parses the shown text without its "字" suffix, e.g. "500字" becomes 500; a
                    // null text falls back to UIKitImpl.maxInputTextLength.
                    mViewModel.msgLen.value?.toString()?.replace("字", "")?.toInt()
                        ?: UIKitImpl.maxInputTextLength
                } else {
                    0
                }
            }
            if (act.tempCheck === mViewModel.isMsgLen) {
                act.tempCheck = null
                return
            }
            // Only turning the limit on calls showSetMsgLem; turning it off just sends wordNumber
            // 0.
            if (it) {
                mViewModel.showSetMsgLem(act, true)
            }
            act.pending.add(mViewModel.isMsgLen)
            act.mViewModel?.updateGroupInfo(
                hashMapOf(
                    "wordNumber" to (act.mViewModel?.team?.wordNumber ?: UIKitImpl.maxInputTextLength).toString()
                )
            )


        }

        fun onUiStateChanged(act:SquareManagerActivity, uiState:TeamManagerViewModel.TeamManagerUiModel){

            if (uiState.showProgress) {
                act.showLoading()
            }

            // An answer, success or error, belongs to the oldest switch whose update is in flight.
            val answered = if (uiState.updateGroupInfo) act.pending.removeFirstOrNull() else null
            if (uiState.updateGroupInfo) {
                act.dismissLoading()
            }

            uiState.showError?.run {
                act.dismissLoading()
                // revert the switch whose update failed
                answered?.let { act.tempCheck = it; it.value = !it.value!!; act.tempCheck = null }
                act.toast(this)
            }


        }
    }

}
