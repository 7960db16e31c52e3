/*
 * Holds one collected item (its id, type, name, a JSON string in extend, a timestamp and an
 * optional chat message or trend) for a multi-type list and for passing through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order. isSelect and index are
 * not written, so they return to false and 0 after unparceling. getExtendMsg turns extend into a
 * ChatMessage on demand.
 */
package com.cydario.commonlib.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velretia.socket.log.logv
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.helper.gson.getAppGson

/**
 * 消息对像实体
 */
class CollectModel() : MultiItemEntity, Parcelable {

    //多选
    var isSelect = false
    var index = 0
    var id = 0
    var type = 0
    var name = ""
    var extend = ""

    var createTime: Long = 0

    var msg: ChatMessage? = null
    var dynamicVo: TrendsModel? = null

    // 条目类型取自 type，setter 只写入自身字段
    override var itemType = 0
        get() = type

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(id)
        writeString(name)
        writeInt(type)
        writeString(extend)

        writeLong(createTime)

        writeParcelable(msg, flags)
        writeParcelable(dynamicVo, flags)
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, type, extend, createTime, msg,
     * dynamicVo. A null string reads back as an empty string.
     */
    constructor(parcel: Parcel) : this() {
        parcel.run {
            id = readInt()
            name = readString() ?: ""
            type = readInt()
            extend = readString() ?: ""
            createTime = readLong()
            msg = readParcelable(ChatMessage::class.java.classLoader)
            dynamicVo = readParcelable(TrendsModel::class.java.classLoader)
        }
    }

    companion object CREATOR : Parcelable.Creator<CollectModel> {
        override fun createFromParcel(parcel: Parcel) = CollectModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CollectModel>(size)
    }

    /**
     * 解析json字段
     */
    fun getExtendMsg(): ChatMessage? {
        var msg: ChatMessage? = null
        try {
            try {
                // Gson is tried first. If it throws, fastjson parses the same text. If that also
                // throws, the error is only logged and null is returned.
                msg = getAppGson().fromJson(extend, ChatMessage::class.java)
            } catch (e: Exception) {
                try {
                    msg = JSON.parseObject(extend, ChatMessage::class.java)
                } catch (e: Exception) {
                    logv("json解析失败:" + e.message)
                }
            }
        } catch (e: Exception) {
            try {
                msg = JSON.parseObject(this.extend, ChatMessage::class.java)
            } catch (e: Exception) {
            }
        }
        return msg
    }

}
