package com.cydario.commonlib.helper.ext

import com.velretia.socket.uikit.attachment.LineServiceModel
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.sys.Prefs
import com.google.gson.reflect.TypeToken

/*
 * The service bot's extra entries (the server's "customer" pages: id, value, mark), fetched once
 * after login and kept in the app's preferences as JSON.
 */

fun isOnlineServiceConfig(): Boolean = Prefs.with("app_sp_name").read("onlineService", "").isNotBlank()

fun putOnlineServiceConfig(json: String) {
    Prefs.with("app_sp_name").write("onlineService", json)
}

fun getOnlineServiceConfig(): List<LineServiceModel> {
    val json = Prefs.with("app_sp_name").read("onlineService", "")
    if (json.isBlank()) return emptyList()
    return try {
        getAppGson().fromJson<List<LineServiceModel>>(json, object : TypeToken<List<LineServiceModel>>() {}.type) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}
