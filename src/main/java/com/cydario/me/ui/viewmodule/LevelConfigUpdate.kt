/*
 * Converts a grade-purchase response into the coupon view model's UI state. A success becomes a
 * list of experience cards, an error becomes its message, and any other kind of result leaves the
 * state untouched.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.BuyExp
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.BuyGrade

infix fun HttpHelper<List<BuyGrade>>.levelConfigUpdate(viewModel: CouponViewModel) {

    if (this is HttpHelper.Success<List<BuyGrade>>) {
        val buyExpList = mutableListOf<BuyExp>()
        // Null data still emits a state, carrying an empty card list.
        data?.let { buyGrades ->
            buyGrades.forEach {
                buyExpList.add(
                    BuyExp(
                        it.grade.toDouble(),
                        it.id,
                        it.mark,
                        it.money,
                        0,
                        1,
                        it.useMinGrade
                    )
                )
            }
        }

        // Each emission builds a fresh UserUiModel, so fields not passed take their defaults and
        // earlier values are dropped.
        viewModel._uiState.value = CouponViewModel.UserUiModel(expCard = buyExpList)
    } else if (this is HttpHelper.Error) {
        viewModel._uiState.value = CouponViewModel.UserUiModel(
            showError = exception.message
        )
    }
}
