/*
 * Holds the state of a group vote screen and makes two repository requests: casting a vote and
 * loading vote details. Both requests send sessionId as "groupId", so callers must set sessionId
 * before calling them. Each success or error result is pushed to uiState as a new
 * GroupVotingUiModel on the main thread. None of this class's methods write the count, ranking or
 * visibility LiveData fields, which are exposed for the view to bind to.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.TeamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @desc: 群组投票model
 */
class GroupVotingModel : BaseViewModel() {

    // 实例化数据仓库
    private val httpHelper by lazy { TeamRepository() }
    // 界面状态
    data class GroupVotingUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val groupVote: Boolean = false,
        val groupVoteInfo: JsonObject? = null
    )
    // 界面状态数据
    private val _uiState = MutableLiveData<GroupVotingUiModel>()
    /**
     * Read-only view of _uiState. Each update is a whole new model, so any field not set in that
     * update falls back to its default. For example, a successful vote yields showProgress false
     * and groupVoteInfo null.
     */
    val uiState: LiveData<GroupVotingUiModel>
        get() = _uiState
    // 当前会话ID
    var sessionId = ""
    /**
     * The first four counts start as "0", while billCount5 to billCount7 start empty.
     */
    val billCount1: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("0") }
    val billCount2: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("0") }
    val billCount3: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("0") }
    val billCount4: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("0") }
    val billCount5: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("") }
    val billCount6: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("") }
    val billCount7: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("") }
    // 排名
    val ranking: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    // 是否在投票
    val isVoting: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    // 投票界面是否显示
    val isVoteShow: MutableLiveData<Int> by lazy { MutableLiveData<Int>(View.GONE) }

    // 群组投票
    private fun groupVote() {
        runInLifeCycle {
            val params = hashMapOf(
                "groupId" to sessionId.toString()
            )
            // The when below reacts only to Success and Error results; any other result sets no
            // state.
            val httpResult = httpHelper.groupVote(params)
            // Switch to the main thread because LiveData.value may only be set there.
            withContext(Dispatchers.Main) {
                when (httpResult) {
                    is HttpHelper.Success -> {
                        // 投票成功
                        _uiState.value = GroupVotingUiModel(groupVote = true)
                    }
                    is HttpHelper.Error -> {
                        // 获取数据失败
                        _uiState.value = GroupVotingUiModel(showError = httpResult.exception.message)
                    }
                }
            }
        }
    }

    // 显示Loading框
    private fun showLoading() {
        // Replacing the whole model clears any earlier error or vote info while loading shows.
        _uiState.value = GroupVotingUiModel(showProgress = true)
    }

    // 点击投票
    fun clickVote(v: View) {
        // The view argument is not read; every click sends a new vote request.
        groupVote()
    }

    // 群组投票详情
    fun groupVoteInfo() {
        runInLifeCycle {
            val params = hashMapOf(
                "groupId" to sessionId.toString()
            )
            val httpResult = httpHelper.groupVoteInfo(params)
            withContext(Dispatchers.Main) {
                when (httpResult) {
                    is HttpHelper.Success -> {
                        // 成功获取到数据
                        try {
                            // The data is cast to JsonObject; if the cast throws, the catch ends
                            // this branch and uiState is left unchanged.
                            _uiState.value = GroupVotingUiModel(groupVoteInfo = httpResult.data as JsonObject)
                        } catch (e: Exception) {
                        }
                    }
                    is HttpHelper.Error -> {
                        // 获取数据失败
                        _uiState.value = GroupVotingUiModel(showError = httpResult.exception.message)
                    }
                }
            }
        }
    }
}
