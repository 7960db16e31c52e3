/*
 * Fetches group classes for CreateTeamViewModel: one block runs on Dispatchers.Main, then
 * groupClass() runs in the caller's context, and a second Main block receives its result.
 */
package com.cydario.main.ui.viewmodel.team

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateTeamViewModelGroupClassClosure(val viewModel: CreateTeamViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, CreateTeamViewModelGroupClassClosure1x1(this))
        val result = viewModel.httpHelper.groupClass()
        withContext(Dispatchers.Main, CreateTeamViewModelGroupClassClosure1x2(this, result))
    }
}
