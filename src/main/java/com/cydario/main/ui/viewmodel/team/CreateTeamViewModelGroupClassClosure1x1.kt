/*
 * Suspend function object that ignores its scope and tells the outer closure's view model to show
 * loading.
 */
package com.cydario.main.ui.viewmodel.team

import kotlinx.coroutines.CoroutineScope

class CreateTeamViewModelGroupClassClosure1x1(
    private val outer: CreateTeamViewModelGroupClassClosure
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        outer.viewModel.showLoading()
    }
}
