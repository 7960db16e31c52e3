package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CompositeRecord

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the record list matching [type] (3 and 5 = disassemble records, 4 = exchange records,
 * anything else = composite records) and publishes it in the UI state on the main thread.
 */
internal suspend fun CouponViewModel.fetchCompositeRecord(type: Int, map: HashMap<String, String>): Unit =
    httpHelper.run { if (type == 3 ||type==5) disassembleRecord(map) else if(type==4) exchangeRecord(map)else compositeRecord(map) }.run {
        // Switches to the main thread only to write _uiState; the request itself runs in the
        // caller's context.
        withContext(Dispatchers.Main) {
            // this@run is the HTTP result; a bare this here would be the withContext
            // CoroutineScope.
            when (this@run) {
                is HttpHelper.Success -> {
                    // All record types share compositeRecordList.
                    _uiState.value = CouponViewModel.UserUiModel(
                        compositeRecord = data,
                    )
                }

                is HttpHelper.Error -> {
                    _uiState.value = CouponViewModel.UserUiModel(showError = exception.message)
                }
            }
        }
    }
