/*
 * Turns a black-diamond request result into VipViewModel's UI state.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

fun applyBlackDiamondResult(result:HttpHelper<Any>,model:VipViewModel){
    when(result){
        is HttpHelper.Success->{
            // Sets only blackDiamond. The success payload is ignored.
            model._uiState.value=VipViewModel.VipUiModel(
                blackDiamond = true
            )
        }
        is HttpHelper.Error->{
            // Each branch replaces the whole state object, so fields set by earlier results are
            // not kept.
            model._uiState.value=VipViewModel.VipUiModel(
                showError = result.exception.message
            )
        }
    }
}
