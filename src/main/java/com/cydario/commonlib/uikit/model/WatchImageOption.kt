/*
 * Bundles a type, a URL string, an optional chat message, save and share flags, an index and a
 * default drawable id into a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same field order, or every later read gets the wrong value. CREATOR rebuilds instances through
 * that constructor.
 */
package com.cydario.commonlib.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.R

class WatchImageOption() : Parcelable {
    var type: Int = 0
    var urls: String? = null

    var message: ChatMessage? = null
    var isSave = true
    var isShare = true

    var index: Int = -1

    /**
     * A resource id, written as a plain int, so it only has meaning inside the same app.
     */
    var defImage: Int = R.drawable.nim_image_default

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(urls)
        parcel.writeParcelable(message, flags)
        // Each Boolean is written as one byte with 1 for true, and reading treats any nonzero byte
        // as true.
        parcel.writeByte(if (isSave) 1.toByte() else 0.toByte())
        parcel.writeByte(if (isShare) 1.toByte() else 0.toByte())
        parcel.writeInt(index)
        parcel.writeInt(defImage)
    }

    constructor(parcel: Parcel):this(){
        type = parcel.readInt()
        urls = parcel.readString()
        // ChatMessage's class loader is needed to find the nested Parcelable's class, and a null
        // message comes back as null.
        message = parcel.readParcelable(ChatMessage::class.java.classLoader)
        isSave = parcel.readByte() != 0.toByte()
        isShare = parcel.readByte() != 0.toByte()
        index = parcel.readInt()
        defImage = parcel.readInt()
    }
    companion object CREATOR : Parcelable.Creator<WatchImageOption> {
        override fun createFromParcel(parcel: Parcel): WatchImageOption {
            return WatchImageOption(parcel)
        }

        override fun newArray(size: Int): Array<WatchImageOption?> {
            return arrayOfNulls(size)
        }
    }

}
