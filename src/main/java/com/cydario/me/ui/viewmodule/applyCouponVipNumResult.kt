/*
 * Writes the coupon VIP count result into VipViewModel's UI state. requestCouponVipNum calls it on
 * the main dispatcher.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CardVipNumVo

fun applyCouponVipNumResult(result:HttpHelper<List<CardVipNumVo>>,model:VipViewModel){
    when(result){
        is HttpHelper.Success->{
           // A new VipUiModel replaces the old state, so only couponVipNum is set.
           model._uiState.value=VipViewModel.VipUiModel(
               couponVipNum = result.data
           )
        }
        is HttpHelper.Error->{
            model._uiState.value=VipViewModel.VipUiModel(
                showError = result.exception.message
            )
        }
    }
}
