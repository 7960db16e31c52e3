/*
 * Mutable login settings. Every integer starts at 0 and every string starts empty, so a fresh
 * instance has all options at 0.
 */
package com.velretia.socket.model

class LoginSetting {
    var id: Int = 0
    var oldVerify:Int = 0
    var newEquipmentPhoneVerify: Int = 0
    var phoneVerify: Int = 0
    var friendAssistanceVerify: Int = 0
    var pwdLogin: Int = 0
    var codeLogin: Int = 0
    var problemRetrieve: Int = 0
    var pcAndWebLogin: Int = 0
    var userId:String = ""
    var equipmentName = ""
    var equipmentCode: Int = 0
    var equipmentNumber = ""
}
