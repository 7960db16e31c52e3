/*
 * Calls showLoading before allOpRequest sends its bulk request.
 */
package com.cydario.main.ui.viewmodel

internal fun UserInfoViewModel.allOpLoading() {
    showLoading()
}
