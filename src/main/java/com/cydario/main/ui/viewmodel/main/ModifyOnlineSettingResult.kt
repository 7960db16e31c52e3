/*
 * Applies the outcome of an online-status change: success publishes the new status to the view
 * model, and an error is shown as a toast.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 处理在线状态修改结果
 */
fun modifyOnlineSettingResult(result: HttpHelper<Any?>, model: HomeViewModel, online: Int) {
    when (result) {
        is HttpHelper.Success<*> -> {
            // postValue lets this be called from a background coroutine.
            model.onLineSetting.postValue(online)
        }
        is HttpHelper.Error -> {
            toast(result.exception.message ?: "")
        }
    }
}
