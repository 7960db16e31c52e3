/*
 * Gives the view model's showLoading a name that loadUserGroups calls.
 */
package com.cydario.main.ui.viewmodel.team

internal fun GroupListViewModel.showLoadingState() {
    showLoading()
}
