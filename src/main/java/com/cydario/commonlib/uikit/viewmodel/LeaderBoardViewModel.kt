/*
 * Loads leaderboard data through CommonRepository and publishes each result to observers as a
 * UserLevelUiModel in uiState. Each of the three actions (exposure of the current user, page
 * fetch, visibility toggle) runs in a lifecycle coroutine, calls the repository, then switches to
 * the main thread to replace the LiveData value. Every update builds a fresh model, so observers
 * should react to the one field that event sets.
 */
package com.cydario.commonlib.uikit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.repository.CommonRepository
import com.cydario.commonlib.uikit.model.RankingVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeaderBoardViewModel : BaseViewModel() {


    var type = 1 //1世界 2 好友
    /**
     * Sent with pageSize as the "offset" and "limit" query strings; rankingList never advances it,
     * so the caller must change offset before fetching another page.
     */
    var offset = 1
    var pageSize = 100

    var myRanking = -1//我的排行榜（如果在榜内展示实际排名，在榜外显示未上榜）

    val listData: MutableList<RankingVo> by lazy{ mutableListOf() }

    private val httpHelper: CommonRepository by lazy { CommonRepository() }


    /**
     * Every assignment replaces the whole model, so fields set by an earlier event reset to their
     * defaults.
     */
    internal val _uiState = MutableLiveData<UserLevelUiModel>()

    private fun showLoading() {
        _uiState.value =
            UserLevelUiModel(
                showProgress = true
            )
    }



    val uiState: LiveData<UserLevelUiModel>
        get() = _uiState
    data class UserLevelUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val rankingExposureError: String? = null,
        val rankingOp:Boolean = false,
        val rankingList:JsonObject? = null,
        val rankingExposure: RankingVo? = null
    )

    /**曝光当前用户的返回*/
    fun rankingExposure() {
        /**
         * Only the world board (type 1) requests exposure; the friends board returns without a
         * network call.
         */
        if (type != 1) {
            return
        }
        runInLifeCycle {
            val helper = httpHelper.rankingExposure()
            // LiveData.value may only be set on the main thread, hence the switch after the
            // request.
            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> {
                        helper.data?.let {
                            _uiState.value = UserLevelUiModel(
                                rankingExposure =it
                            )
                        } ?: kotlin.run {
                            _uiState.value = UserLevelUiModel(
                                rankingExposureError = ""
                            )
                        }
                    }
                    is HttpHelper.Error -> {}
                }
            }
        }
    }
    /**获取列表*/
    fun rankingList() {
        runInLifeCycleIO {
            val map = hashMapOf("offset" to offset.toString(),"limit" to pageSize.toString(), "type" to type.toString())
            val helper = httpHelper.rankingList(map)
            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> _uiState.value = UserLevelUiModel(
                        rankingList = helper.data
                    )
                    is HttpHelper.Error -> _uiState.value = UserLevelUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    //排行榜设置：根据当前 rankingState 切换 state
    fun rankingOp() {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                // Set on the main thread before the request so the progress state shows first.
                showLoading()
            }
            val user = loginUserInfo()
            // If rankingState is 1 this sends "0". Any other value, or a null user or setting,
            // sends "1".
            val map = if (user?.setting?.rankingState == 1) {
                hashMapOf("state" to "0")
            } else {
                hashMapOf("state" to "1")
            }
            val helper = httpHelper.rankingOp(map)
            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> _uiState.value = UserLevelUiModel(rankingOp = true)
                    is HttpHelper.Error -> _uiState.value = UserLevelUiModel(showError = helper.exception.message)
                }
            }
        }
    }


}
