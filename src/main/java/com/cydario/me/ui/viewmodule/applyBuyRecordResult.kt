/*
 * Writes the purchase-record request outcome into VipViewModel's UI state.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.VipRecord

fun applyBuyRecordResult(result:HttpHelper<List<VipRecord>>,model:VipViewModel){
    when(result){
        is HttpHelper.Success->{
            // The list is passed as received, with no filtering or sorting.
            model._uiState.value=VipViewModel.VipUiModel(
                buyRecord = result.data
            )
        }
        is HttpHelper.Error->{
            // On error, only the exception message is forwarded, and it may be null.
            model._uiState.value=VipViewModel.VipUiModel(
                showError = result.exception.message
            )
        }
    }
}
