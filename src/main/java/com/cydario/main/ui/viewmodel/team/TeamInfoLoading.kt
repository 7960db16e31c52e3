/*
 * Used by loadTeamInfo when isDialog is true; it calls showLoading.
 */
package com.cydario.main.ui.viewmodel.team

internal fun TeamManagerViewModel.showTeamInfoLoading() {
    showLoading()
}
