/*
 * Delegates to showLoading with no other effect.
 */
package com.cydario.main.ui.viewmodel.team

private fun TeamSettingModel.showGroupMemberIdLoading() {
    showLoading()
}
