/*
 * Calls showLoading as the loading step of a group-member change.
 */
package com.cydario.main.ui.viewmodel.team

fun TeamManagerViewModel.modifyGroupMemberLoading() {
    showLoading()
}
