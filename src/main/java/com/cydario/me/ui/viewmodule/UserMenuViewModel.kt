/*
 * Runs two network requests through MineRepository inside runInLifeCycle, switches to the main
 * thread, and publishes each outcome as a new MineUiModel on _uiState. Each emission replaces the
 * whole state, so only one of progress, error, collectDate or collect is set at a time. collect
 * shows progress first, while collectDate does not.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.http.MineRepository
import com.cydario.me.ui.activity.setting.UserInfoMenuActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserMenuViewModel : BaseViewModel() {

    internal val httpHelper: MineRepository by lazy { MineRepository() }

    data class MineUiModel(

        val showProgress: Boolean = false,

        val showError: String? = null,

        val collectDate: String? = null,

        // 执行完收集状态后返回的数据
        val collect: UserInfoMenuActivity.MenuData? = null

    )

    // MutableLiveData 是LiveData可修改版本，对外只暴露不可修改的 uiState
    internal val _uiState = MutableLiveData<MineUiModel>()
    val uiState: LiveData<MineUiModel> = _uiState

    /**
     * Emits a model with only the progress flag set, which clears any earlier error or result.
     */
    internal fun showLoading() {
        _uiState.value = MineUiModel(showProgress = true)
    }

    // 标记为收集
    fun collect( timeTime: Int,data: UserInfoMenuActivity.MenuData) {
        showLoading()

        // Parameters are sent as strings, so timeTime 5 and type 2 become "5" and "2".
        val hashMap = HashMap<String, String>()
        hashMap["timeTime"] = timeTime.toString()
        hashMap["type"]=data.type.toString()
        runInLifeCycle {
            val collect = httpHelper.collect(hashMap)
            // LiveData.value may only be set on the main thread, so the result is handled after
            // switching back.
            withContext(Dispatchers.Main) {
                // On success, the returned model is stamped with the request's timeTime and type
                // and attached to the caller's MenuData. That same object is then emitted.
                if (collect is HttpHelper.Success) {
                    (collect.data)?.timeTime =timeTime
                    (collect.data)?.type =data.type
                    data.model = collect.data
                    _uiState.value = MineUiModel(collect = data)
                } else if (collect is HttpHelper.Error) {
                    _uiState.value = MineUiModel(showError = collect.exception.message)
                }
            }
        }
    }

    fun collectDate() {
        runInLifeCycle {
            val collect = httpHelper.collectDate()
            withContext(Dispatchers.Main) {
                if (collect is HttpHelper.Success) {
                    // A success with null data or no "collectDate" key emits nothing, so observers
                    // keep the previous state.
                    if(collect.data!=null&&collect.data!!.has("collectDate")){
                        val date = collect.data?.get("collectDate")?.asString
                        _uiState.value = MineUiModel(collectDate = date)
                    }

                } else if (collect is HttpHelper.Error) {
                    _uiState.value = MineUiModel(showError = collect.exception.message)
                }
            }
        }
    }
}
