package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

/**
 * Writes the raw VIP info JSON into VipViewModel's UI state.
 */
fun applyVipInfoResult(result:HttpHelper<JsonObject>,model:VipViewModel){
   when(result){
       is HttpHelper.Success->{
           // The JsonObject is stored as is and is not parsed here.
           model._uiState.value=VipViewModel.VipUiModel(
               getVipInfo = result.data
           )
       }
       is HttpHelper.Error->{
           // As in the other apply functions, this replaces the whole state with the error
           // message.
           model._uiState.value=VipViewModel.VipUiModel(
               showError = result.exception.message
           )
       }
   }
}
