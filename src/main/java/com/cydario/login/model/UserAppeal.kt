package com.cydario.login.model

import com.velretia.socket.model.UpImageUrl

/**
 * The body of an account or device appeal (user/userAppeal). appealType: "0" account, "1" device.
 */
class UserAppeal {
    var appealReason: String? = null
    var userAppealAccessorys: MutableList<UpImageUrl>? = null
    var deviceNo: String? = null
    var appealType: String? = null
}
