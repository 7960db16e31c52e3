/*
 * Converts JSON strings and trees to objects with one shared Gson, retrying with fastjson when
 * Gson fails on a string, and serializes chat messages. String helpers return null when both
 * parsers fail, while JsonElement helpers let Gson exceptions propagate. Single messages and lists
 * share one private builder, so their field sets stay the same.
 */
package com.cydario.commonlib.helper.gson

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.db.model.ChatMessage
import logging.logVerbose

val appGson: Gson = Gson()


/**
 * 获取gson转化的实体对象
 */
inline fun <reified T> JsonElement.asGsonList():List<T> =
    appGson.fromJson<ArrayList<T>>(
        this,
        object : TypeToken<List<T>>() {}.type
    )

/**
 * 获取gson转化的实体对象
 */
inline fun <reified T> JsonElement.asGsonType():T =
    appGson.fromJson(this, genericType<T>())




/**
 * 会话json
 */
fun ChatMessage.toJson(isSendMessage:Boolean=false): String {
    return toJsonObject(isSendMessage).toString()
}

/**
 * 会话json
 */
private fun ChatMessage.toJsonObject(isSendMessage:Boolean=false): JsonObject {
    val model = this
    return JsonObject().apply {
        addProperty("id", model.id)
        addProperty("contentType", model.contentType)
        addProperty("createTime", model.createTime)

        // Stored messages keep owner, contact, direction and the raw message; the send form drops
        // the first three.
        if (!isSendMessage) {
            addProperty("ownerId", model.ownerId)
            addProperty("contactId", model.contactId)
            addProperty("direct", model.direct)
            addProperty("message", model.message)//文本不解析
        }else{
            // For a file message {"url":"u","path":"p","cover":"c"} the sent message is
            // {"url":"u"}; if the text does not parse, it is sent unchanged.
            if (model.isFile) {
                // 发送时去掉本地路径和封面字段
                var jsonObj = model.message.asGsonType<JsonObject>()
                if (jsonObj != null) {
                    jsonObj.remove("path")
                    jsonObj.remove("cover")
                    addProperty("message", jsonObj.toJsonString())
                } else {
                    addProperty("message", model.message)
                }
            } else {
                addProperty("message", model.message)
            }
        }
        addProperty("messageType", model.messageType)
        addProperty("chatId", model.chatId)
        addProperty("userId", model.userId)
        addProperty("extend", model.extend)
        addProperty("messageState", model.messageState)
        addProperty("cipher", model.cipher)
    }
}

/**
 * 会话列表json
 */
fun List<ChatMessage>.toJson(isSendMessage:Boolean=false): String {
    // Each element uses the same per-message rules; an empty list gives "[]".
    val listJson = JsonArray()
    this.forEach {
        listJson.add(it.toJsonObject(isSendMessage))
    }
    return listJson.toString()
}


/**
 * 获取gson转化的实体对象
 */
inline fun <reified T> String.asGsonList(): List<T>? = try {
    appGson.fromJson<ArrayList<T>>(
        this,
        object : TypeToken<ArrayList<T>>() {}.type
    )
} catch (e: Exception) {
    try {
        logw("转换失败","json")
        // This second attempt, with fastjson, runs only after a Gson failure; if it throws too,
        // the caller gets null.
        JSON.parseObject(this, genericType<List<T>>())
    } catch (e: Exception) {
        null
    }
}

/**
 * 获取gson转化的实体对象
 */
inline fun <reified T> String.asGsonType(): T? = try {
    appGson.fromJson(this, genericType<T>())
} catch (e: Exception) {
    try {
        JSON.parseObject(
            this,
            genericType<T>()
        )
    } catch (e: Exception) {
        // Unlike the list helper, the warning is logged only when both parsers fail.
        logVerbose("json解析失败:", e.message)
        null
    }
}


/**
 * 获取gson转化的实体对象
 */
fun <T> Class<T>.asGsonType(json:String): T? = try {
    // The class literal carries no type arguments, so a generic T loses its parameters here; the
    // reified String.asGsonType keeps them.
    appGson.fromJson(json, this)
} catch (e: Exception) {
    try {
        JSON.parseObject(
            json,
            this
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * 忽略序列化空值
 * 将对象改为json格式
 */
fun Any?.toJsonString(): String {
    // A serialization error yields an empty string instead of throwing.
    return try {
        "${appGson.toJson(this)}"
    } catch (e: Exception) {
        ""
    }
}

/**
 * The full generic type of [T] (type arguments kept), for Gson and fastjson.
 */
inline fun <reified T> genericType(): java.lang.reflect.Type = object : TypeToken<T>() {}.type
