/*
 * Holds one group's fields so it can travel between Android components in a Parcel. Its parcel
 * constructor reads back exactly what writeToParcel writes.
 */
package com.velretia.socket.model

import android.os.Parcel
import android.os.Parcelable

class DynamicGroupInfo() : Parcelable{
    var id = ""
    var groupNo = ""
    /**
     * 群简介
     */
    var introduce: String? = null
    var cover = ""
    var name = ""
    /**
     * Starts at 2 unless it is set later or read from a parcel.
     */
    var joinGroup = 2
    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes empty, so introduce is the only field that
        // can stay null.
        id = parcel.readString() ?: ""
        groupNo = parcel.readString() ?: ""
        introduce = parcel.readString()
        cover = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        joinGroup = parcel.readInt()
    }

    /**
     * Fields must be written in the same order the parcel constructor reads them. Changing one
     * order without the other shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(groupNo)
        dest.writeString(introduce)
        dest.writeString(cover)
        dest.writeString(name)
        dest.writeInt(joinGroup)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicGroupInfo> {
        override fun createFromParcel(parcel: Parcel): DynamicGroupInfo {
            return DynamicGroupInfo(parcel)
        }

        override fun newArray(size: Int): Array<DynamicGroupInfo?> {
            return arrayOfNulls(size)
        }
    }

}
