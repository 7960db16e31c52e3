/*
 * Only calls showLoading, leaving _uiState untouched at this step.
 */
package com.cydario.me.ui.viewmodule

internal suspend fun AccountManagerViewModel.clickViladNextLoading() {
    showLoading()
}
