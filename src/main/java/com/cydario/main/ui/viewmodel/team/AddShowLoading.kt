/*
 * Shows the view model's loading indicator, switching to the main dispatcher first.
 */
package com.cydario.main.ui.viewmodel.team

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TeamMemberViewModel.addShowLoading() {
    withContext(Dispatchers.Main){
        showLoading()
    }
}
