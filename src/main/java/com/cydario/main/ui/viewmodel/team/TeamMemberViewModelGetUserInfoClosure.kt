/*
 * Suspending block that first runs a main-thread step, then asks the view model's httpHelper for
 * the user info matching its userId, and finally hands that result to a second main-thread step.
 */
package com.cydario.main.ui.viewmodel.team

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamMemberViewModelGetUserInfoClosure(val viewModel: TeamMemberViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, TeamMemberViewModelGetUserInfoClosure1x1(this))
        // The userId is sent as a string under the key "id", and this call runs in the caller's
        // context rather than on Main.
        val result = viewModel.httpHelper.getUserInfo(hashMapOf("id" to viewModel.userId.toString()))
        // The result is handed to the UI on the main thread
        withContext(Dispatchers.Main, TeamMemberViewModelGetUserInfoClosure1x2(this, result))
    }
}
