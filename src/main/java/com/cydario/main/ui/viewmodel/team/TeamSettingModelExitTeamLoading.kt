/*
 * Wrapper that only calls the model's showLoading; the caller chooses the thread.
 */
package com.cydario.main.ui.viewmodel.team

internal fun showExitTeamLoading(model: TeamSettingModel) {
    model.showLoading()
}
