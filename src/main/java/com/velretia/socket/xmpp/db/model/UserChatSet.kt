/*
 * Holds one user's per-chat settings, a remark, a target id, a background image and integer
 * settings such as timers and flags, and passes them between Android components as a Parcelable.
 * The parcel constructor reads fields in the same order that writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor. showName gives the trimmed remark, or null
 * when the remark is empty, and toString returns JSON.
 */
package com.velretia.socket.xmpp.db.model

import android.os.Parcel
import android.os.Parcelable
import app.annotation.RuntimeAnnotation
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * 用户和聊天设置
 * mark              备注
 * targetId          用户id
 * backgroundImg     背景图
 * readingRuin       阅后即焚时间
 * screenNotice      截屏通知
 * state             状态
 * source            朋友来源
 * timingClear       消息定时清除
 * topChat           聊天会话置顶
 * chatDisturb       聊天免打扰
 * invisible         隐身账号
 * banVoiceVideo     禁止语音呼出门禁
 */
class UserChatSet @RuntimeAnnotation constructor() : Parcelable {

    var targetId: String = ""

    //备注
    var mark: String = ""

    var backgroundImg: String = ""

    var readingRuin: Int = 0//阅后即焚时间

    var screenNotice: Int = 0//截屏通知

    var state: Int = 0

    var source: Int = 0//朋友来源

    var timingClear: Int = 0//消息定时清除

    //聊天会话置顶
    var topChat: Int = 0

    //聊天免打扰
    var chatDisturb: Int = 0

    var invisible: Int = 0
    // 禁止语音呼出门禁
    var banVoiceVideo: Int = 0

    /**
     * Reads mark, targetId, backgroundImg and then the nine ints, exactly as writeToParcel lays
     * them out; a null string read back becomes "".
     */
    constructor(parcel: Parcel) : this() {
        mark = parcel.readString() ?: ""
        targetId = parcel.readString() ?: ""
        backgroundImg = parcel.readString() ?: ""
        readingRuin = parcel.readInt()
        screenNotice = parcel.readInt()
        state = parcel.readInt()
        source = parcel.readInt()
        timingClear = parcel.readInt()
        topChat = parcel.readInt()
        chatDisturb = parcel.readInt()
        invisible = parcel.readInt()
        banVoiceVideo = parcel.readInt()
    }

    /**
     * 获取显示名称（处理备注）
     */
    val showName: String? get() = if (!mark.isEmptyBase()) mark.trim { it <= ' ' } else null

    /**
     * Returns the JSON text from toJsonString rather than a field-by-field string.
     */
    override fun toString(): String = toJsonString()

    override fun describeContents(): Int = 0
    /**
     * This write order is the parcel layout, with mark ahead of targetId. A new field must go in
     * the same position here and in the parcel constructor, or every later field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mark)
        parcel.writeString(targetId)
        parcel.writeString(backgroundImg)
        parcel.writeInt(readingRuin)
        parcel.writeInt(screenNotice)
        parcel.writeInt(state)
        parcel.writeInt(source)
        parcel.writeInt(timingClear)
        parcel.writeInt(topChat)
        parcel.writeInt(chatDisturb)
        parcel.writeInt(invisible)
        parcel.writeInt(banVoiceVideo)
    }

    /**
     * Named CREATOR so that Parcelable unmarshalling finds it as the class's static creator.
     */
    companion object CREATOR : Parcelable.Creator<UserChatSet> {
        override fun createFromParcel(parcel: Parcel): UserChatSet {
            return UserChatSet(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserChatSet?> {
            return arrayOfNulls(size)
        }
    }

}
