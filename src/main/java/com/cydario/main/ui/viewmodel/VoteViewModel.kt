/*
 * Backs a group poll screen: it creates or resends a poll message through MsgManager, and it ends,
 * loads or answers a poll through TeamRepository. Each result is written to one LiveData of
 * VoteUiModel, which the screen observes. Every write replaces the whole model, so flags from the
 * earlier state go back to their defaults. Network work runs inside runInLifeCycle or
 * runInLifeCycleIO blocks and moves to Dispatchers.Main before the value is set.
 */
package com.cydario.main.ui.viewmodel

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.utils.MD5Base
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.TeamRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoteViewModel : BaseViewModel() {

    /**
     * Despite its name this is a TeamRepository, and it is built on first use.
     */
    private val httpHelper: TeamRepository by lazy { TeamRepository() }

    var msgId: String? = null
    /**
     * Set only through .value on the main thread; uiState exposes it read-only.
     */
    internal val _uiState = MutableLiveData<VoteUiModel>()

    /**
     * createVote reads this object's groupId, so groupId must be set before that call.
     */
    val att = VoteAttachment()

    private fun showLoading() {
        // Uses setValue, so callers must be on the main thread, which is why getVoteDetail wraps
        // this call in Dispatchers.Main.
        _uiState.value = VoteUiModel(showProgress = true)
    }

    fun createVote(context: Context) {
        // With a null groupId nothing is sent and the screen stays open.
        att.groupId?.let {
            val chatMessage = MsgManager.getInstance().createMessage(it, SessionTypeEnum.Team, MsgTypeEnum.vote)
            this.att.userId = ConfigOptions.loginId
            chatMessage.attachment = att
            // The screen is closed right after sending, and only when the context is an
            // AppCompatActivity.
            MsgManager.getInstance().sendMessage(it, chatMessage)
            (context as? AppCompatActivity)?.finish()
        }
    }

    /** Sends the poll's card to the group chat again. */
    fun sendVoteCard(groupId: String?, bean: VoteAttachment) {
        // A null group id returns without sending anything.
        groupId ?: return
        val chatMessage = MsgManager.getInstance().createMessage(groupId, SessionTypeEnum.Team, MsgTypeEnum.vote)
        chatMessage.attachment = bean
        MsgManager.getInstance().sendMessage(groupId, chatMessage)
    }

    fun endPoll(id: String?, groupId: String?) {
        // A null or empty id or group id returns before any loading state is shown.
        if (id.isNullOrEmpty() || groupId.isNullOrEmpty()) {
            return
        }
        showLoading()
        this.runInLifeCycle {
            val hashMap = hashMapOf("groupId" to groupId, "id" to id)
            val result = httpHelper.pollEnd(hashMap)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = VoteUiModel(showProgress = false, pollEnd = true)
                    }

                    is HttpHelper.Error -> {
                        // The error model leaves showProgress at false, so the spinner is hidden
                        // along with the error.
                        _uiState.value = VoteUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }

    val uiState: LiveData<VoteUiModel>
        get() = _uiState

    fun getVoteDetail(id: String?, groupId: String?, isUpdate: Boolean = false) {
        if (id.isNullOrEmpty() || groupId.isNullOrEmpty()) {
            return
        }
        this.runInLifeCycleIO {
            // When isUpdate is true the refresh runs without showing the spinner.
            if (!isUpdate) {
                withContext(Dispatchers.Main) {
                    showLoading()
                }
            }
            val hashMap = hashMapOf("groupId" to groupId, "id" to id)
            val result = httpHelper.getPollInfo(hashMap)
            // Any result other than Success maps to null, and so does a Success whose data is
            // null; both produce the fixed error text below.
            val pollInfo = when (result) {
                is HttpHelper.Success -> result.data
                else -> null
            }
            withContext(Dispatchers.Main) {
                if (pollInfo != null) {
                    _uiState.value = VoteUiModel(showProgress = false, getPollInfo = pollInfo)
                } else {
                    _uiState.value = VoteUiModel(showProgress = false, showError = "获取投票信息失败")
                }
            }
        }
    }

    fun pollUser(id: String?, groupId: String?, optionTitle: String) {
        if (id.isNullOrEmpty() || groupId.isNullOrEmpty()) {
            return
        }
        showLoading()
        this.runInLifeCycle {
            // the chosen option is sent as its MD5 hash
            val hashMap = hashMapOf("groupId" to groupId, "id" to id, "optionTitle" to MD5Base.md5(optionTitle))
            val result = httpHelper.pollUser(hashMap)
            withContext(Dispatchers.Main) {
                // A successful vote sets pollEnd to true, the same flag that ending the poll uses.
                when (result) {
                    is HttpHelper.Success -> _uiState.value = VoteUiModel(showProgress = false, pollEnd = true)
                    is HttpHelper.Error -> _uiState.value = VoteUiModel(showError = result.exception.message)
                }
            }
        }
    }

    /**
     * Every field defaults to off or null, so each new instance carries only the state it names.
     */
    data class VoteUiModel(
            val showProgress: Boolean = false,
            val showError: String? = null,
            val getPollInfo: VoteAttachment? = null,
            val pollEnd: Boolean = false,
            val pollUser: List<User>? = null,
            val createSuccess: Boolean = false
    )
}
