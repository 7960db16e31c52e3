/*
 * Turns a string-to-string map of chat settings into a JSON body, sends it through the model's
 * httpHelper.groupPersonalSettings call, and passes the result to
 * TeamSettingModelUpdateChatSetClosure1x1 on the main dispatcher. Because the class implements a
 * suspend function type over CoroutineScope, an instance can go wherever such a suspend lambda is
 * expected.
 */
package com.cydario.main.ui.viewmodel.team

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.HashMap

class TeamSettingModelUpdateChatSetClosure(
    val model: TeamSettingModel,
    val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = Gson().toJson(map)
        Logger.d(json)
        val body: RequestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(), json
        )
        val result = model.httpHelper.groupPersonalSettings(body)
        // Only this handoff moves to Dispatchers.Main; the JSON building and the request run in
        // whatever context called invoke.
        withContext(Dispatchers.Main) { TeamSettingModelUpdateChatSetClosure1x1(this@TeamSettingModelUpdateChatSetClosure, result).update() }
    }
}
