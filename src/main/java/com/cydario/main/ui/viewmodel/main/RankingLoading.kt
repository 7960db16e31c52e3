/*
 * Hands the ranking loading indicator to the view model's shared showLoading.
 */
package com.cydario.main.ui.viewmodel.main

internal fun FindViewModel.showRankingLoading() {
    showLoading()
}
