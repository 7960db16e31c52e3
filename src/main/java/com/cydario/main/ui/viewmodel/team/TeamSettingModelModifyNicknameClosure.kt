/*
 * Sends the modifyNickname request for a TeamSettingModel with the map serialized as a JSON body,
 * then applies the result through ModifyNicknameResult on the Main dispatcher.
 */
package com.cydario.main.ui.viewmodel.team

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.google.gson.Gson

import com.orhanobut.logger.Logger

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.RequestBody

class TeamSettingModelModifyNicknameClosure(
    val model: TeamSettingModel,
    private val map: HashMap<String, Any>
) {

    suspend fun invoke() {
        val gson = Gson()
        val json = gson.toJson(map)
        // The full JSON, including every map value, goes to the debug log before sending.
        Logger.d(json)
        //转码为raw
        val rBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), json)
        // Serialization and the call stay on the caller's dispatcher; only the state update moves
        // to Main.
        val result = model.httpHelper.modifyNickname(rBody)
        withContext(Dispatchers.Main) {
            ModifyNicknameResult(this@TeamSettingModelModifyNicknameClosure, result).update()
        }
    }
}
