/*
 * Builds and sends the request that saves the auto-reply setting, then reports the outcome on the
 * main thread. Begin and end times come from the first source that supplies both: the picked
 * timeStart and timeEnd, a window starting now from the chosen times entry, or the times already
 * held in mAutoReply.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.log.logi
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存自动回复设置
 */
suspend fun AutoReplyViewModel.setAutoreplySettingRequest(openFlag:Boolean) {
    val map = hashMapOf<String, String>("openFlag" to openFlag.toInt().toString())
    if (!timeEnd.value.isNullOrBlank() && !timeStart.value.isNullOrBlank()) {
        map["beginTime"] = "${timeStart.value}"
        map["endTime"] = "${timeEnd.value}"
    }
    // This checks the map rather than the fields because the picked times are copied only when
    // both are present.
    if (map["beginTime"].isNullOrBlank() || map["endTime"].isNullOrBlank()) {
        // An out-of-range selectIndex, such as -1, skips this step; otherwise an offset of 3600000
        // gives an end time one hour after now.
        if (selectIndex in 0 until times.size) {
            val currentTimeMillis = currentTimeMillis()
            map["beginTime"] = DateUtils.dateString(currentTimeMillis)
            map["endTime"] = DateUtils.dateString(currentTimeMillis + times[selectIndex].first)
        }
    }
    selectContentVo?.let {
        map["contentId"] = it.id
    }
    // The setting's id is sent only when it has one.
    mAutoReply?.let {
        if (it.id != null) {
            map["id"] = it.id.toString()
        }
        if (it.beginTime != null && it.endTime != null) {
            // Saved times apply only when neither earlier step filled both keys.
            if (map["beginTime"].isNullOrBlank() || map["endTime"].isNullOrBlank()) {
                map["beginTime"] = "${it.beginTime}"
                map["endTime"] = "${it.endTime}"
            }
        }

    }
    val jsonString = map.toJsonString()
    logi(jsonString)
    val jsonRequestBody = jsonString.toJsonRequestBody()
    val result = httpHelper.setAutoreplySetting(jsonRequestBody)
    withContext(Dispatchers.Main) {
        setAutoReplyUi(result)
    }
}
