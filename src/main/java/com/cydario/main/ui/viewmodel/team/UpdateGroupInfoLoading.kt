/*
 * Passes the group-info update loading step straight to the model's showLoading.
 */
package com.cydario.main.ui.viewmodel.team

internal fun updateGroupInfoLoading(model: TeamManagerViewModel) {
    model.showLoading()
}
