/*
 * Holds the state of a team broadcast screen: an input field with a live character counter, a
 * broadcast request, and sending a chat message. Network results are turned into a fresh
 * TeamTornUiModel and published through uiState. The broadcast goes through TeamRepository inside
 * a coroutine. Message sending uses a Retrofit callback, and a successful send also hands the
 * message to the local message pipeline.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.velretia.socket.xmpp.addParamAes
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.http.service
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.gson.toJson
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.TeamRepository

import sdk.SdkState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamTornViewModel : BaseViewModel() {
    var teamId: String? = null
    var team: TeamModel? = null
    private val httpHelper: TeamRepository by lazy {
        TeamRepository()
    }

    /**
     * Every update replaces the whole model, so fields not set in that update go back to their
     * defaults.
     */
    private val _uiState = MutableLiveData<TeamTornUiModel>()
    val uiState: LiveData<TeamTornUiModel> = _uiState

    // Keeps the "length/200" counter in sync with the entered text
    val teamTornContent by lazy {
        // postValue eventually calls setValue, so the counter updates no matter how the text is
        // set. A null value leaves the counter unchanged. The counter does not stop input past
        // 200; for example, "hello" gives "5/200".
        object : MutableLiveData<CharSequence>(){
            override fun setValue(value: CharSequence?) {
                super.setValue(value)
                value?.let {
                    inputCountText.postValue("${value.length}/200")
                }
            }
        }
    }
    val inputCountText by lazy { MutableLiveData<CharSequence>("0/200") }

    data class TeamTornUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showApplyError: String? = null,
        val sendMsg: ChatMessage? = null,
        val groupHorn: Boolean = false,
        val getGroupBlacklist: List<Member>? = null
    )

    fun groupHorn() {
        runInLifeCycle {
            val result = httpHelper.groupHorn()
            // LiveData.value may only be set on the main thread, which is why the result is
            // handled here rather than on the request's dispatcher.
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success ->{
                        _uiState.value = TeamTornUiModel(groupHorn = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = TeamTornUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }

    fun sendMessaging(msg: ChatMessage) {
        // A clone is serialized and encrypted, so the original msg is the object that gets emitted
        // and stored. If service.sendMsg returns null, nothing is sent and no state is published.
        service
            .sendMsg(msg.clone().toJson(true).addParamAes().toJsonString().toJsonRequestBody())
            ?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                    SdkState.logError("不可到达，", throwable)
                    _uiState.value = TeamTornUiModel(showError = "发送失败,请检查网络")
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        // HTTP 200 alone is not success; the body's "code" must also be 0.
                        // Otherwise the server's "msg" is shown, or an empty string if it is
                        // missing.
                        if (response.body()?.get("code")?.asInt == 0) {
                            _uiState.value = TeamTornUiModel(sendMsg = msg)
                            msg.msgStatus = MsgStatusEnum.read
                            // Storing and notifying run in the lifecycle scope, after the sent
                            // message has already been emitted with status read.
                            runInLifeCycle {
                                MessageBatchProcessor.addMessage(msg)
                                MsgManager.instance.notifyMessage(msg)
                            }
                        } else {
                            _uiState.value = TeamTornUiModel(showError = response.body()?.get("msg")?.asString ?: "")
                        }
                    } else {
                        _uiState.value = TeamTornUiModel(showError = "发送失败,服务器异常")
                    }
                }
            })
    }
}
