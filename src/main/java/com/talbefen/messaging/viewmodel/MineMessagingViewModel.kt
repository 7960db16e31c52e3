/*
 * Manages one UI state stream for changing a message's secret flag and for sending a message. Each
 * action posts a loading state first, then awaits a repository call inside a lifecycle-scoped
 * coroutine, then switches to the main thread to post a new state. Every post is a fresh model, so
 * fields set by the previous state go back to their defaults.
 */
package com.talbefen.messaging.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.addParamAes
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.message.MessageProcessor
import com.talbefen.messaging.http.MessagingRepository
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MineMessagingViewModel : BaseMessagingViewModel() {

    /**
     * Created on first use, inside the first request.
     */
    private val httpHelper by lazy {
        MessagingRepository()
    }

    private val _uiState = MutableLiveData<MineMessagingUiModel>()
    val uiState: LiveData<MineMessagingUiModel>
        get() = _uiState


    /**
     * Observers should act on whichever field differs from its default, since each state sets at
     * most one.
     */
    data class MineMessagingUiModel(
        val showProgress: Boolean = false,// 是否显示加载框
        val showError: String? = null,       // 消息加密失败
        val showMsgError: String? = null,    // 发送消息失败
        val sendMsg: Boolean = false,        // 发送消息成功
        val secretMessaging: Int? = null     // 消息加密返回
    )

    /**
     * LiveData.value must be set on the main thread, so both public methods must be called from
     * it.
     */
    private fun showLoading() {
        _uiState.value = MineMessagingUiModel(showProgress = true)
    }

    /**
     * 消息加密
     */
    fun secretMessaging(msg: ChatMessage, shieldType: Int) {
        showLoading()
        runInLifeCycleIO {
            val body = hashMapOf<String, String>()
            body["shieldId"] = msg.sessionId
            body["shieldType"] = shieldType.toString()
            // This local shadows the repository property; from here on, httpHelper means the
            // call's result.
            val httpHelper = httpHelper.secretMessaging(body)
            if (httpHelper is HttpHelper.Success) {
                // Only a successful call changes the flag: shieldType 1 sets isSecret true, and
                // any other value such as 0 sets it false. A null extendModel is skipped, but the
                // message is still processed.
                msg.extendModel?.let {
                    it.isSecret = shieldType == 1
                    msg.extendModel = it
                }
                MessageProcessor.processMessages(msg)
            }
            withContext(Dispatchers.Main) {
                // A result that is neither Success nor Error posts nothing, so the loading state
                // remains the latest value.
                if (httpHelper is HttpHelper.Success) {
                    _uiState.value = MineMessagingUiModel(secretMessaging = shieldType)
                } else if (httpHelper is HttpHelper.Error) {
                    _uiState.value = MineMessagingUiModel(showError = httpHelper.exception.message)
                }
            }
        }
    }

    /**
     * 发送消息
     */
    fun sendMessaging(msg: String) {
        loge("发送密信：$msg")
        showLoading()
        runInLifeCycle {
            // The text gets the parameter added by addParamAes before it is serialized into a JSON
            // request body.
            val json = msg.addParamAes().toJsonString().toJsonRequestBody()
            val httpHelper = httpHelper.sendMsg(json)
            withContext(Dispatchers.Main) {
                if (httpHelper is HttpHelper.Success) {
                    _uiState.value = MineMessagingUiModel(sendMsg = true)
                } else if (httpHelper is HttpHelper.Error) {
                    // The error state carries the original text rather than the exception message.
                    _uiState.value = MineMessagingUiModel(showMsgError = msg)
                }
            }
        }
    }
}
