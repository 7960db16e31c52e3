package com.cydario.main.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads users, teams and chats in order, then continues on the main thread.
class GlobalSearchActivitySearchClosure(
    private val activity: GlobalSearchActivity
) : suspend CoroutineScope.() -> Unit {

    /**
     * Runs as a suspending lambda receiver; the scope argument goes unused, so cancellation
     * follows the caller's coroutine context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getUser()
        activity.getTeam()
        activity.getChat()
        // Runs only after all three loads have returned.
        withContext(Dispatchers.Main, GlobalSearchActivitySearchClosure1x1(activity))
    }
}
