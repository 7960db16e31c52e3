/*
 * Holds selection options such as titles, a limit, id filter lists and chat messages, and passes
 * them through a Parcel. writeToParcel and the Parcel constructor handle the fields in one fixed
 * order, and the two must stay in step. The CREATOR companion rebuilds instances from a Parcel.
 * isCollection and massType are not written, so a rebuilt copy holds their defaults.
 */
package com.cydario.commonlib.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString

class FriendOption() : Parcelable {
    var type = 0
    /**
     * These defaults come from resource ids when the object is built, even on the Parcel path
     * before they are overwritten.
     */
    var title: String = getString(R.string.select_friend)
    var rightText: String = getString(R.string.finish)
    var isCollection: Boolean = false
    var massType: SendType = SendType.FORWARD
    var max: Int = Int.MAX_VALUE
    var filter: ArrayList<String> = ArrayList()
    var selecteds: ArrayList<String> = ArrayList()
    var chatMsg: ArrayList<ChatMessage> = ArrayList()
    var isSingle: Boolean = false
    var sessionId: String? = null
    var sessionType: String? = null

    // 群组优惠券使用
    var couponJson: String? = null
    var couponType = 0

    // 个人动态
    var trendsAuth = 0
    var secretSecond: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(rightText)
        // The Boolean is stored as one byte: 1 for true, 0 for false. The reader treats any
        // nonzero byte as true.
        parcel.writeByte((if (isSingle) 1 else 0).toByte())
        parcel.writeInt(max)
        parcel.writeString(sessionId)
        parcel.writeString(sessionType)
        parcel.writeString(couponJson)
        parcel.writeInt(couponType)
        parcel.writeInt(trendsAuth)

        parcel.writeStringList(filter)
        parcel.writeStringList(selecteds)
        parcel.writeTypedList(chatMsg)
        // writeValue records a type tag, so a null secretSecond comes back as null rather than 0.
        parcel.writeValue(secretSecond)
    }

    /**
     * this() runs first, so the lists already exist empty and readStringList fills them in place.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        // A null title that was written comes back as an empty string here.
        title = parcel.readString() ?: ""
        rightText = parcel.readString() ?: ""
        isSingle = parcel.readByte().toInt() != 0
        max = parcel.readInt()
        sessionId = parcel.readString()
        sessionType = parcel.readString()
        couponJson = parcel.readString()
        couponType = parcel.readInt()
        trendsAuth = parcel.readInt()

        parcel.readStringList(filter)
        parcel.readStringList(selecteds)
        parcel.readTypedList(chatMsg, ChatMessage.CREATOR)
        secretSecond = parcel.readValue(Int::class.java.getClassLoader()) as? Int
    }

    companion object CREATOR : Parcelable.Creator<FriendOption> {
        override fun createFromParcel(parcel: Parcel): FriendOption {
            return FriendOption(parcel)
        }

        override fun newArray(size: Int): Array<FriendOption?> {
            return arrayOfNulls(size)
        }
    }

}
