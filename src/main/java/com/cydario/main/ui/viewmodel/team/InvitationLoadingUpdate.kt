/*
 * Forwards run to the model's showLoading call and keeps no state of its own.
 */
package com.cydario.main.ui.viewmodel.team

internal class InvitationLoadingUpdate(
    private val model: TeamSettingModel
) {

    fun run()= model.showLoading()
}
