/*
 * Drives the points screens: each public method starts a MineRepository request in a
 * lifecycle-bound coroutine, then switches to the main thread and publishes the result as a new
 * IntegralUiModel on _uiState. Every emission is a fresh model, so fields set by earlier results
 * fall back to their defaults, and observers should read only the field the latest call filled.
 * Failures put their message in showError, except a failed lottery start, which uses
 * showStartError so the screen can tell the two apart. prizeType is shared state: set it with
 * setPrizeType before getScorePrizes, which sends it as the "state" parameter.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.model.UserLogin
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.me.http.MineRepository
import com.cydario.me.model.CouponSateVo
import com.cydario.me.model.IntegralWelfareVo
import com.cydario.me.model.MyIntegralModel
import com.cydario.me.model.MyPrizeModel
import com.cydario.me.model.PrizeIntegralModel
import com.cydario.me.model.WinLotteryModel
import com.velretia.socket.xmpp.http.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntegralViewModel : BaseViewModel() {

    /**
     * Sent as the "state" query value by getScorePrizes; with the default 0 the request carries
     * "state" = "0".
     */
    private var prizeType: Int = 0

    private var offset: Int = 1
    val user: UserLogin? by lazy {
        LoginUserProvider()
    }

    /**
     * Created on first access and reused by every request method afterwards.
     */
    internal val httpHelper: MineRepository by lazy {
        mineRepositoryFactory()
    }

    /**
     * Holds one emission for the observer; all fields default to empty, false or null, so each
     * constructor call below sets only what that result needs.
     */
    data class IntegralUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showStartError: String? = null,
        val winLotteryUser: WinLotteryModel? = null,//中奖用户
        val getIntegralWelfare: IntegralWelfareVo? = null,//积分福利
        val conversionAwards: IntegralWelfareVo? = null,//积分优惠券兑换
        val getPrizesNum: List<CouponSateVo>? = null,
        val getScoreDetail: List<MyIntegralModel>? = null,//积分明细
        val getScorePrizes: List<MyPrizeModel>? = null,//积分抽奖
        val prizeInfo: PrizeIntegralModel? = null,//抽奖信息
        val conversionCost: Boolean = false,//积分兑换
        val deleteVoucher: Boolean = false,//删除
        val startLottery : PrizeIntegralModel? = null,//积分抽奖信息
    )

    /**
     * Only written from the main thread here, because setting LiveData.value off the main thread
     * throws.
     */
    internal val _uiState = MutableLiveData<IntegralUiModel>()
    val uiState: LiveData<IntegralUiModel> get() = _uiState

    /**
     * Replaces the whole state, so any data shown from a previous emission is cleared along with
     * turning on progress; of the methods in this class, only startScoreLottery calls it.
     */
    internal fun showLoading() {
        _uiState.value = IntegralUiModel(showProgress = true)
    }

    /**
     * 中奖用户
     */
    fun winLotteryUser() {
        runInLifeCycleIO {
            // This request goes out with an empty parameter map.
            val map = HashMap<String, String>()
            val helper = httpHelper.winLotteryIntegralUser(map)
            // The request runs in the background block, and only the state update is moved to the
            // main thread.
            withContext(Dispatchers.Main) {
                helper.onSuccess {
                    _uiState.value = IntegralUiModel(
                        showProgress = false,
                        winLotteryUser = it
                    )
                }.onError {
                    // An error model has showProgress left at false, so it also ends any loading
                    // indicator.
                    _uiState.value = IntegralUiModel(showError = it)
                }
            }
        }
    }

    /**
     * 积分福利
     */
    fun getIntegralWelfare(lotteryType: Int) {
        runInLifeCycleIO {
            val helper = httpHelper.getIntegralWelfare(lotteryType)
            withContext(Dispatchers.Main) {
                helper.onSuccess {
                    _uiState.value = IntegralUiModel(
                        showProgress = false,
                        getIntegralWelfare = it
                    )
                }.onError {
                    _uiState.value = IntegralUiModel(showError = it)
                }
            }
        }
    }

    /**
     * 积分优惠券兑换
     */
    fun conversionAwards(awardsId: Int, lotteryType: Int) {
        runInLifeCycleIO {
            val helper = httpHelper.conversionAwards(awardsId, lotteryType)
            withContext(Dispatchers.Main) {
                helper.onSuccess {

                    _uiState.value = IntegralUiModel(
                        showProgress = false, conversionAwards = it
                    )
                }.onError {
                    _uiState.value = IntegralUiModel(showError = it)
                }
            }
        }
    }

    fun getPrizesNum() {
        runInLifeCycleIO {
            val helper = httpHelper.getPrizesNum()
            withContext(Dispatchers.Main) {
                helper.onSuccess {
                    _uiState.value = IntegralUiModel(
                        showProgress = false, getPrizesNum = it
                    )
                }.onError {
                    _uiState.value = IntegralUiModel(showError = it)
                }
            }
        }
    }

    /**
     * 获取积分明细
     */
    fun getScoreDetail(map: HashMap<String, String>) {
        runInLifeCycleIO {
            val helper = httpHelper.getScoreDetail(map)
            withContext(Dispatchers.Main) {
                helper.onSuccess {
                    _uiState.value = IntegralUiModel(
                        showProgress = false, getScoreDetail = it
                    )
                }.onError {
                    _uiState.value = IntegralUiModel(showError = it)
                }
            }
        }
    }

    /**
     * 获取积分抽奖
     */
    fun getScorePrizes() {
        runInLifeCycleIO {
            // Reads prizeType when the coroutine runs, so a setPrizeType call must come before
            // this method for the new value to apply.
            val map = hashMapOf<String, String>("state" to prizeType.toString())
            val helper = httpHelper.getScorePrizes(map)
            withContext(Dispatchers.Main) {
                helper.onSuccess {
                    _uiState.value = IntegralUiModel(
                        showProgress = false, getScorePrizes = it
                    )
                }.onError {
                    _uiState.value = IntegralUiModel(showError = it)
                }
            }
        }
    }

    /**
     * 积分抽奖信息
     */
    fun prizeInfo() {
        runInLifeCycleIO {
            val helper = httpHelper.scorePrizeInfo()
            withContext(Dispatchers.Main) {
                helper.onSuccess {
                    _uiState.value = IntegralUiModel(
                        showProgress = false, prizeInfo = it
                    )
                }.onError {
                    _uiState.value = IntegralUiModel(showError = it)
                }
            }
        }
    }

    /**
     * 积分兑换
     */
    fun conversionCost(map: HashMap<String, String>) {
        runInLifeCycleIO {
            // The map is sent as a JSON request body rather than as query values; on success only
            // the conversionCost flag is set, and the response data is not kept.
            val helper = httpHelper.conversionCost(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                helper.onSuccess {
                    _uiState.value = IntegralUiModel(
                        showProgress = false, conversionCost = true
                    )
                }.onError {
                    _uiState.value = IntegralUiModel(showError = it)
                }
            }
        }
    }


    /**
     * 积分抽奖
     */
    fun startScoreLottery(coinFlag: Int, second: Int) {
        // Progress is posted at once, on the caller's thread, before the request starts, so this
        // method must be called from the main thread.
        showLoading()
        runInLifeCycleIO {
            val helper = httpHelper.startScoreLottery(coinFlag, second)
            withContext(Dispatchers.Main) {
                helper.onSuccess {
                    _uiState.value = IntegralUiModel(
                        showProgress = false, startLottery = it
                    )
                }.onError {
                    // Uses showStartError instead of showError, so a screen watching for ordinary
                    // load errors does not react to a failed draw.
                    _uiState.value = IntegralUiModel(showStartError = it)
                }
            }
        }
    }

    /**
     * 删除优惠券
     */
    fun deleteVoucher(ids: String) {
        // The ids string is sent unchanged as the single userPrizeIds value.
        val map = HashMap<String, String>()
        map["userPrizeIds"] = ids
        // Unlike the other methods, this uses runInLifeCycle, so the progress update is switched
        // to the main thread explicitly before the request is made.
        this.runInLifeCycle {
            withContext(Dispatchers.Main) {
                _uiState.value = IntegralUiModel(showProgress = true)
            }
            // apply lets onSuccess and onError be called on the returned result while the code is
            // inside the main-thread block.
            httpHelper.deletePrize(map).apply {
                withContext(Dispatchers.Main) {
                    onSuccess {
                        _uiState.value = IntegralUiModel(
                            showProgress = false, deleteVoucher = true
                        )
                    }.onError {
                        _uiState.value = IntegralUiModel(showError = it)
                    }
                }
            }
        }
    }

    /**
     * Returns the value that getScorePrizes will send as "state".
     */
    fun getPrizeType(): Int = this.prizeType

    fun setPrizeType(prizeType: Int) {
        this.prizeType = prizeType
    }

    fun getOffset(): Int = this.offset

    /**
     * Only stores the value; no method in this class reads offset except getOffset.
     */
    fun setOffset(offset: Int) {
        this.offset = offset
    }
}
