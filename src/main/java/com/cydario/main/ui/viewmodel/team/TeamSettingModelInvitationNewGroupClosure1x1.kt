/*
 * Coroutine body that only calls the model's showLoading, in whatever context launched it.
 */
package com.cydario.main.ui.viewmodel.team

import kotlinx.coroutines.CoroutineScope

class TeamSettingModelInvitationNewGroupClosure1x1(
    private val model:TeamSettingModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.showLoading()
    }
}
