/*
 * Voice-message attachment that adds transcribed text, a duration and a state to the file fields,
 * and can copy itself by turning itself into JSON and parsing that JSON back.
 */
package com.velretia.socket.uikit.attachment

import com.alibaba.fastjson.JSON
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.LogUtilBase

/**
 * 语音附件
 */
class AudioAttachment : BaseFileAttachment() {
    var content: String? = null //音频转文字内容
    var time: Double = 0.0
    var state: Int? = null
    /**
     * The copy is made by re-parsing toJson output, so the result is a new instance; if Gson
     * throws, fastjson parses the same string.
     */
    fun cloneAttachment(): AudioAttachment {
        val json = toJson()
        var clone: AudioAttachment?
        try {
            clone = getAppGson().fromJson(json, AudioAttachment::class.java)
        } catch (e: Exception) {
            try {
                clone = JSON.parseObject(json, AudioAttachment::class.java);
            } catch (e2: Exception) {
                clone = null
                LogUtilBase.w("json解析失败:", e2.message)
            }
        }
        return clone!!
    }
}
