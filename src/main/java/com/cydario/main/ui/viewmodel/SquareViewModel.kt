/*
 * Drives the square screen by calling MainRepository and publishing each outcome on uiState as a
 * fresh SquareUiModel. Each update replaces the whole model, so at most one result or error field
 * is set at a time. Network calls run in the lifecycle scope, and results switch to the main
 * thread before LiveData is written.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SquareViewModel : BaseViewModel() {

    private val httpHelper: MainRepository by lazy { MainRepository() }

    /**
     * Observers tell outcomes apart by which field differs from its default.
     */
    data class SquareUiModel(
        val showProgress: Boolean = false,
        val getPortraitAndNum: JsonObject? = null,
        val enterSquare: JsonObject? = null,
        val showError: String? = null
    )

    private val _uiState = MutableLiveData<SquareUiModel>()
    val uiState: LiveData<SquareUiModel>
        get() = _uiState

    /**
     * Assigns value directly, so it must run on the main thread.
     */
    private fun showLoading() {
        _uiState.value =
            SquareUiModel(showProgress = true)
    }

    fun enterSquare() {
        showLoading()
        runInLifeCycle {
            val result = httpHelper.enterSquare()
            // LiveData.value may only be set on the main thread, hence the switch before
            // assigning.
            withContext(Dispatchers.Main){
                if (result is HttpHelper.Success) {
                    // A success carrying null data leaves the loading state showing.
                    if (null != result.data) {
                        _uiState.value =
                            SquareUiModel(enterSquare = result.data)
                    }
                } else if (result is HttpHelper.Error) {
                    _uiState.value =
                        SquareUiModel(showError = result.exception.message)
                }
            }
        }
    }
    /**
     * Unlike enterSquare, posts no loading state first.
     */
    fun getPortraitAndNum() {
        runInLifeCycle {
            val result = httpHelper.getPortraitAndNum()
            withContext(Dispatchers.Main){
                when(result){
                    is HttpHelper.Success -> {
                        // Data is assigned without a null check, so a null payload clears the
                        // previous state.
                        _uiState.value =
                            SquareUiModel(getPortraitAndNum = result.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            SquareUiModel(showError = result.exception.message)
                    }
                }

            }
        }
    }
}
