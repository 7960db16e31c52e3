/*
 * Loads data for one screen: the user, prize info, a lottery draw, coin history, remaining counts,
 * recharge config and winning users. Each public method fetches on an IO coroutine through
 * runInLifeCycleIO, switches to the main dispatcher and posts a fresh ObiUiModel to one LiveData.
 * A new model replaces the previous one, so each emission carries only that call's result or its
 * error. Observers must check which field is set rather than expect earlier values to persist.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.http.MineRepository
import com.cydario.me.model.Coin
import com.cydario.me.model.ObiConfig
import com.cydario.me.model.PrizeInfoModel
import com.cydario.me.model.PrizeNumVo
import com.cydario.me.model.WinLotteryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObiViewModel : BaseViewModel() {
    internal val httpHelper by lazy { MineRepository() }

    /**
     * Every field defaults to false or null, so each new instance drops whatever an earlier
     * emission held.
     */
    data class ObiUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val inviteRecord: JsonObject? = null,
        val user: UserLogin? = null,
        val prizeInfo: PrizeInfoModel? = null,
        val startLottery: PrizeInfoModel? = null,
        val winLotteryUser: WinLotteryModel? = null,// 获取中奖用户
        val coinDetailed: List<Coin>? = null,//金豆明细
        val surplusShare: List<PrizeNumVo>? = null,//剩余次数
        val rechargeObi: ObiConfig? = null,
    )

    /**
     * Written only from the main dispatcher, because LiveData.setValue must run on the main
     * thread.
     */
    internal val _uiState = MutableLiveData<ObiUiModel>()

    /**
     * Emits a state that only shows progress; the result or error of the following request then
     * replaces it.
     */
    internal fun showLoading() {
        _uiState.value = ObiUiModel(showProgress = true)
    }

    val uiState: LiveData<ObiUiModel> = _uiState

    /**
     * The repository is not used here; the user comes from the top-level getUser function.
     */
    fun getUser() {
        runInLifeCycleIO {
            // 成员函数 getUser 会遮蔽同名的顶层函数，所以这里写全限定名
            val helper: UserLogin? = com.velretia.socket.xmpp.http.getUser()
            // The user is fetched off the main thread, then posted here; a null user still emits a
            // state with nothing set.
            withContext(Dispatchers.Main) {
                _uiState.value = ObiUiModel(user = helper)
            }
        }
    }

    fun prizeInfo() {
        runInLifeCycleIO {
            val helper = httpHelper.prizeInfo()
            withContext(Dispatchers.Main) {
                // On error, exception.message may be null, which leaves showError null as well.
                when (helper) {
                    is HttpHelper.Success -> _uiState.value = ObiUiModel(prizeInfo = helper.data)
                    is HttpHelper.Error -> _uiState.value = ObiUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    fun rechargeObi() {
        runInLifeCycleIO {
            val helper = httpHelper.rechargeObi()
            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> _uiState.value = ObiUiModel(rechargeObi = helper.data)
                    is HttpHelper.Error -> _uiState.value = ObiUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    fun startLottery(second: Int) {
        // Progress is posted before the coroutine starts, so it appears even while the request is
        // still pending.
        showLoading()
        runInLifeCycleIO {
            // second is passed to the repository unchanged.
            val helper = httpHelper.startLottery(second)
            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> _uiState.value = ObiUiModel(startLottery = helper.data)
                    is HttpHelper.Error -> _uiState.value = ObiUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    fun coinDetailed(map: HashMap<String, String>) {
        runInLifeCycleIO {
            // The caller's map is handed straight to the repository as the query for this request.
            val helper = httpHelper.coinDetailed(map)
            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> _uiState.value = ObiUiModel(coinDetailed = helper.data)
                    is HttpHelper.Error -> _uiState.value = ObiUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    fun surplusShare() {
        runInLifeCycleIO {
            val helper = httpHelper.surplusShare()
            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> _uiState.value = ObiUiModel(surplusShare = helper.data)
                    is HttpHelper.Error -> _uiState.value = ObiUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    fun winLotteryUser() {
        runInLifeCycleIO {
            // Always passes an empty map, so this request sets no parameters of its own.
            val params = HashMap<String, String>()
            val helper = httpHelper.winLotteryUser(params)
            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> _uiState.value = ObiUiModel(winLotteryUser = helper.data)
                    is HttpHelper.Error -> _uiState.value = ObiUiModel(showError = helper.exception.message)
                }
            }
        }
    }
}
