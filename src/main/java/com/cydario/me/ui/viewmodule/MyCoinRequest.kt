/*
 * Loads coin data, or score data when isH5 is true, then publishes it through myCoinUiUpdate on
 * the main dispatcher.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InviteViewModel.myCoinRequest(isH5: Boolean, map: HashMap<String, String>) {
    val result = if (!isH5) {
        httpHelper.myCoin(map)
    } else {
        httpHelper.myScore(map)
    }
    withContext(Dispatchers.Main) {
        myCoinUiUpdate(result)
    }
}
