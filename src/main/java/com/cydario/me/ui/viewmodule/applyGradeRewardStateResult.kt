/*
 * Writes the grade reward state list into VipViewModel's UI state.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.VipGradeState

fun applyGradeRewardStateResult(result:HttpHelper<List<VipGradeState>>,model:VipViewModel){
    when(result){
        is HttpHelper.Success->{
            // Builds a fresh VipUiModel holding only this list. Values from earlier results are
            // dropped.
            model._uiState.value=VipViewModel.VipUiModel(
                gradeRewardState = result.data
            )
        }
        is HttpHelper.Error->{
            // The error state carries only the exception message, which may be null.
            model._uiState.value=VipViewModel.VipUiModel(
                showError = result.exception.message
            )
        }
    }

}
