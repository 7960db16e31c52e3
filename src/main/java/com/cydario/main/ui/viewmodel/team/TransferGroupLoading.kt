/*
 * Passes the group-transfer loading step straight to the model's showLoading.
 */
package com.cydario.main.ui.viewmodel.team

internal fun transferGroupLoading(model: TeamManagerViewModel) {
    model.showLoading()
}
