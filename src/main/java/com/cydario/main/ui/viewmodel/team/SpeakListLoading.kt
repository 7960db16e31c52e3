/*
 * Calls the view model's showLoading under a speak-list name.
 */
package com.cydario.main.ui.viewmodel.team

internal fun TeamManagerViewModel.showSpeakListLoading() {
    showLoading()
}
