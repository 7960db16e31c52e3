/*
 * Drives auto-reply settings and reply-content editing: each public method runs a MainRepository
 * request inside runInLifeCycle, then switches to the main thread and publishes the outcome as a
 * new AutoReplyUiModel on uiState. Two fields carry state between calls: selectContentVo, when set
 * before addReplyContent, turns that call into an update of the selected item, and mAutoReply
 * keeps the last setting fetched by getAutoReplySetting. Each failed request in the shown methods
 * surfaces as showError with the exception message.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.log.logi
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.MainRepository
import com.cydario.main.model.AutoReply
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoReplyViewModel: BaseViewModel() {

    // half an hour in milliseconds
    private val halfHourMillis: Long = 1000 * 60 * 30L
    /**
     * Each key is a duration in milliseconds with its label, e.g. halfHourMillis * 48 = 1,800,000 * 48 =
     * 86,400,000 ms for "24h".
     */
    val times: MutableList<Pair<Long, String>> by lazy { mutableListOf(halfHourMillis to "0.5h", halfHourMillis * 2 to "1h", halfHourMillis * 4 to "2h", halfHourMillis * 12 to "6h", halfHourMillis * 24 to "12h", halfHourMillis * 48 to "24h") }
    val replyContentData: MutableList<AutoReply.AutoReplyContentVo> by lazy { mutableListOf<AutoReply.AutoReplyContentVo>() }

    var selectIndex: Int = -1

    var timeStart: MutableLiveData<String> = MutableLiveData()
    var timeEnd: MutableLiveData<String> = MutableLiveData()

    private val httpHelper: MainRepository by lazy { MainRepository() }

    /**
     * When non-null, addReplyContent sends this item's id under conutId and updates that item
     * instead of adding a new one.
     */
    var selectContentVo: AutoReply.AutoReplyContentVo? = null
    /**
     * Set only on a successful getAutoReplySetting, even when that call emits no state.
     */
    var mAutoReply: AutoReply? = null

    internal val _uiState = MutableLiveData<AutoReplyUiModel>()
    val uiState: LiveData<AutoReplyUiModel> get() = _uiState

    /**
     * Each emission is built fresh, so every field not named falls back to its default and
     * observers see one event per value, e.g. a successful add leaves showError null and isUpdate
     * false.
     */
    data class AutoReplyUiModel(
        val showProgress: Boolean = false,
        val getAutoReplySetting: AutoReply? = null,
        val aadReplyContent: Boolean = false,
        var isUpdate: Boolean = false,
        var setAutoreplySetting: Boolean = false,
        val showError: String? = null
    )

    fun addReplyContent(content: String){
        runInLifeCycle {

            val map = hashMapOf<String, String>("content" to content)

            selectContentVo?.let{ map["conutId"] = it.id }

            val json = map.toJsonString()

            logi(json)

            // an existing content id means the selected reply is edited instead of added
            val result = if (!map.contains("conutId")) httpHelper.aadReplyContent(json.toJsonRequestBody()) else httpHelper.updateReplyContent(json.toJsonRequestBody())

            // LiveData.value may only be set on the main thread, so the result is handled after
            // switching to Dispatchers.Main.
            withContext(Dispatchers.Main){
                when(result){
                    is HttpHelper.Success -> _uiState.value = AutoReplyUiModel(aadReplyContent = true)
                    is HttpHelper.Error -> _uiState.value = AutoReplyUiModel(showError = result.exception.message)
                }
            }
        }
    }

    fun delReplyContent(id: String) {
        this.runInLifeCycle {
            val delReplyContent = httpHelper.delReplyContent(hashMapOf("contentId" to id))

            withContext(Dispatchers.Main) {
                when (delReplyContent) {
                    is HttpHelper.Success -> _uiState.value = AutoReplyUiModel(aadReplyContent = true)
                    is HttpHelper.Error -> _uiState.value = AutoReplyUiModel(showError = delReplyContent.exception.message)
                }
            }
        }
    }

    /**
     * With isUpdate false, success only caches the setting in mAutoReply and emits nothing; errors
     * are emitted either way.
     */
    fun getAutoReplySetting(isUpdate: Boolean = false) {
        runInLifeCycle {
            val getAutoReplySetting = httpHelper.getAutoReplySetting()
            withContext(Dispatchers.Main) {
                when (getAutoReplySetting) {
                    is HttpHelper.Success -> {
                        mAutoReply = getAutoReplySetting.data
                        if (isUpdate) {
                            _uiState.value = AutoReplyUiModel(getAutoReplySetting = getAutoReplySetting.data, isUpdate = true)
                        }
                    }
                    is HttpHelper.Error -> _uiState.value = AutoReplyUiModel(showError = getAutoReplySetting.exception.message)
                }
            }
        }
    }

    /**
     * openFlag is handed unchanged to setAutoreplySettingRequest.
     */
    fun setAutoreplySetting(openFlag: Boolean) {
        this.runInLifeCycle {
            // The saved times: picked start and end, a preset duration, or the ones already set.
            setAutoreplySettingRequest(openFlag)
        }
    }

}
