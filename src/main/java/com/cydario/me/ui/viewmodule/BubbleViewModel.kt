/*
 * Loads the bubble market and the noble config through MineRepository and posts each outcome to
 * _uiState as a new BubbleUiModel, which observers read through uiState. Network calls run inside
 * runInLifeCycle, and every write to the LiveData happens on the main dispatcher. Each state
 * object fills one field and leaves the rest at their defaults, so a new state replaces the last
 * one instead of merging with it. Setting a bubble shows loading first and then hands the request
 * to SetBubbleAction.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.me.http.MineRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BubbleViewModel : BaseViewModel() {


    /**
     * The repository is created lazily, on the first request.
     */
    internal val httpHelper: MineRepository by lazy { MineRepository() }
    internal val _uiState = MutableLiveData<BubbleUiModel>()

    /**
     * A fixed map of four keys to integer values, built on first access.
     */
    val nobleMap: HashMap<String, Int> by lazy {
        hashMapOf(
            "hj" to 5000,
            "bj" to 10000 ,
            "zs" to 15000,
            "jz" to 20000
        )
    }
    /**
     * Evaluated once on first read and cached by lazy for this view model's lifetime.
     */
    val user: UserLogin? by lazy {
        LoginUserProvider()
    }

    /**
     * Requests up to 100 items per page, starting at offset. For example, offset 0 on tab 2 sends
     * limit 100, offset 0 and type 3.
     */
    fun bubbleMarket(offset: Int, tabIndex: Int, isDialog: Boolean = false) {
        val map = HashMap<String, String>()
        map["limit"] = "100"
        map["offset"] = offset.toString()
        // market type is 1-based, tab index is 0-based
        map["type"] = (tabIndex + 1).toString()
        runInLifeCycle {
            // A loading state is posted only when isDialog is true.
            if (isDialog) {
                withContext(Dispatchers.Main) {
                    showLoading()
                }
            }
            val result = httpHelper.pendantMarket(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = BubbleUiModel(bubbleMarket = result.data)
                    }

                    is HttpHelper.Error -> {
                        // A success or error state carries default showProgress false, so it also
                        // ends any loading state.
                        _uiState.value = BubbleUiModel(showError = result.exception.message)
                    }
                }
            }
        }

    }

    fun getNobleConfig() {
        runInLifeCycle {
            val result = httpHelper.getNobleConfig()
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = BubbleUiModel(getNobleConfig = result.data)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = BubbleUiModel(showError = result.exception.message)
                    }
                }
            }
        }

    }

    val uiState: LiveData<BubbleUiModel>
        get() = _uiState

    data class BubbleUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val setBubble: BobbleModel? = null,
        val getNobleConfig: JsonObject? = null,
        val defBubble: Int? = null,
        val bubbleMarket: List<BobbleModel>? = null
    )


    fun setBubble(model: BobbleModel?, tabIndex: Int = 0) {
        val map = HashMap<String, String>()
        /**
         * With a null model the map stays empty and no id is sent.
         */
        if (model != null) {
            map["id"] = model.id.toString()
        }
        /**
         * Called before the coroutine starts, so it sets the LiveData on the caller's thread,
         * which LiveData.setValue requires to be the main thread.
         */
        showLoading()
        runInLifeCycle {
            // The action gets this view model, so it can reach httpHelper and _uiState, which are
            // internal.
            SetBubbleAction(this@BubbleViewModel, tabIndex, map, model)()

        }
    }

    internal fun showLoading() {
        _uiState.value = BubbleUiModel(showProgress = true)
    }


}
