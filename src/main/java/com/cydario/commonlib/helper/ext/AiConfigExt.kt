package com.cydario.commonlib.helper.ext

import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.sys.Prefs
import com.google.gson.reflect.TypeToken

/*
 * The assistant (AI) account: its user id from the stored app configuration (aiUserId), and the
 * sample questions it offers (ai/tryProblem), kept in the app's preferences.
 */

fun getAIUserId(): String =
    if (Config.instance.data.has("aiUserId")) Config.instance.data.optString("aiUserId") else ""

fun putAIProblemConfig(list: List<String>) {
    Prefs.with("app_sp_name").write("aiProblem", getAppGson().toJson(list))
}

fun getAIProblemConfig(): MutableList<String> {
    val json = Prefs.with("app_sp_name").read("aiProblem", "")
    if (json.isBlank()) return mutableListOf()
    return try {
        getAppGson().fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type) ?: mutableListOf()
    } catch (e: Exception) {
        mutableListOf()
    }
}
