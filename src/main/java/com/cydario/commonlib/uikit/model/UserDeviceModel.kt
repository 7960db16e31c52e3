/*
 * Holds one user's device record as plain mutable fields, and is Serializable so the whole record
 * can be passed along.
 */
package com.cydario.commonlib.uikit.model

import java.io.Serializable

class UserDeviceModel : Serializable {
    var id: Int = 0
    var userId: String = ""
    var updateTime: Long = 0L
    var deviceVersion: String = ""
    var deviceName: String = ""
    var deviceNo: String = ""
    var city: String = ""
    var appVersion: String = ""
    var online: Int = 0
}
