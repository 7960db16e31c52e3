/*
 * Holds the five strings a reply needs: original message id, chat id, sender id, sender name and
 * content. It is Parcelable, so it can be written to an Android Parcel and rebuilt from one. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.velretia.socket.model

import android.os.Parcel
import android.os.Parcelable
import app.annotation.RuntimeAnnotation

class ReplyEvent : Parcelable {
    /**原始消息id*/
    var msgId = ""
    /**会话id*/
    var chatId = ""
    /**原始消息发送人id*/
    var userId = ""
    /**原始消息发送人名称*/
    var name = ""
    /**原始消息内容*/
    var content = ""

    constructor(msgId: String, chatId: String, userId: String, name: String, content: String) {
        this.msgId = msgId
        this.chatId = chatId
        this.userId = userId
        this.name = name
        this.content = content
    }

    /**
     * Reads fields in the order writeToParcel writes them; a null string becomes empty, so the
     * fields stay non-null.
     */
    constructor(parcel: Parcel) : this() {
        msgId = parcel.readString() ?: ""
        chatId = parcel.readString() ?: ""
        userId = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msgId)
        dest.writeString(chatId)
        dest.writeString(userId)
        dest.writeString(name)
        dest.writeString(content)
    }

    /**
     * Leaves every field as an empty string; the Parcel constructor delegates here before it
     * reads.
     */
    @RuntimeAnnotation
    constructor()

    /**
     * Android finds the Creator through the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReplyEvent> {
        override fun createFromParcel(parcel: Parcel): ReplyEvent {
            return ReplyEvent(parcel)
        }

        override fun newArray(size: Int): Array<ReplyEvent?> {
            return arrayOfNulls(size)
        }
    }
}
