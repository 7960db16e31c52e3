package com.velretia.socket.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 账号冻结信息，原样交给冻结页
 */
class UserLockDTO() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserLockDTO> {
        override fun createFromParcel(parcel: Parcel): UserLockDTO = UserLockDTO(parcel)

        override fun newArray(size: Int): Array<UserLockDTO?> = arrayOfNulls(size)
    }
}
