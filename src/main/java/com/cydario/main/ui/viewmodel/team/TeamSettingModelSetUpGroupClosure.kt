/*
 * Sends the setUpGroup request for a TeamSettingModel and applies its result through
 * SetUpGroupResult on the Main dispatcher.
 */
package com.cydario.main.ui.viewmodel.team

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamSettingModelSetUpGroupClosure(
    val model: TeamSettingModel,
    private val map: HashMap<String, Any>
) {

    suspend fun invoke() {
        // Each value is replaced by its toString() form, so an Int 5 becomes "5", and the strings
        // are copied into a new HashMap.
        val result = model.httpHelper.setUpGroup(HashMap(map.mapValues { it.value.toString() }))
        withContext(Dispatchers.Main) {
            SetUpGroupResult(this@TeamSettingModelSetUpGroupClosure, result).update()
        }
    }
}
