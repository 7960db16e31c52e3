/*
 * Loads, fills in and sends a relay attachment for a team chat, and reports each step through a
 * single LiveData of RelayUiModel snapshots. The shared att object holds the working state.
 * getRelayInfo needs att.groupId set first, copies the server's relay fields into att, then starts
 * getMemberDetail for the relay's userId. createRelay later sends att to that group as a relay
 * message.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.uikit.attachment.RelayAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.http.getUser
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.TeamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelayViewModel: BaseViewModel() {

    private val httpHelper: TeamRepository by lazy { TeamRepository() }

    /**
     * Each event produces a new snapshot that sets one field and leaves the rest at their
     * defaults, so a member result arrives with showProgress and getRelayInfo both false.
     */
    data class RelayUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getGroupMemberDetail: Member? = null,
        val getRelayInfo: Boolean = false,
    )

    private val _uiState = MutableLiveData<RelayUiModel>()

    val uiState: LiveData<RelayUiModel> get() = _uiState

    val att: RelayAttachment by lazy { RelayAttachment() }

    fun getMemberDetail(uid: String, groupId: String) {
        // The request runs off the main thread, and results are switched back to Main because
        // LiveData.value may only be set there.
        runInLifeCycleIO {
            val result = httpHelper.getGroupMemberDetail(hashMapOf(
                "groupId" to groupId,
                "userId" to uid
            ))
            if (result is HttpHelper.Success<*>) {
                withContext(Dispatchers.Main) {
                    _uiState.value = RelayUiModel(getGroupMemberDetail = result.data as Member)
                }
            } else if (result is HttpHelper.Error) {
                // Member lookup failed: build the member from the user's profile instead
                val friend = getUser(uid, false)
                withContext(Dispatchers.Main) {
                    val member = Member()
                    member.userId = uid
                    // A missing profile gives empty strings, so a Member is still emitted when
                    // both lookups fail.
                    member.nickName = friend?.nickName ?: ""
                    member.portrait = friend?.portrait ?: ""
                    _uiState.value = RelayUiModel(getGroupMemberDetail = member)
                }
            }
        }
    }


    /**
     * Sets value directly, so it must be called on the main thread.
     */
    private fun showLoading() {
        _uiState.value = RelayUiModel(showProgress = true)
    }

    fun createRelay(context: Context) {
        val groupId = att.groupId
        // Without a groupId nothing is sent and the screen stays open.
        if (groupId != null) {
            val message = MsgManager.instance.createMessage(groupId, SessionTypeEnum.Team, MsgTypeEnum.relay)
            message.attachment = att
            MsgManager.instance.sendMessage(groupId, message)
            // Only an activity context is finished; any other context just sends the message.
            if (context is AppCompatActivity) {
                context.finish()
            }
        }
    }

    fun getRelayInfo() {
        if (att.groupId == null) return
        showLoading()
        runInLifeCycle {
            val result = httpHelper.getRelayInfo(hashMapOf(
                "groupId" to att.groupId.toString(),
                "titleKey" to att.getTitleMd5().toString()
            ))
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success<*>) {
                    val info: RelayAttachment? = result.data as RelayAttachment?
                    if (info != null) {
                        att.title = info.title
                        att.groupId = info.groupId
                        att.relayItem = info.relayItem
                        att.example = info.example
                        att.endTime = info.endTime
                        att.userId = info.userId
                        // This starts its own coroutine, so the member state it posts arrives
                        // later and replaces the getRelayInfo=true snapshot emitted below.
                        getMemberDetail(info.userId.toString(), info.groupId.toString())
                    }
                    // Emitted on every success, including a null body, in which case att keeps its
                    // previous fields.
                    _uiState.value = RelayUiModel(getRelayInfo = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = RelayUiModel(showError = result.exception.message)
                }
            }
        }
    }

}
