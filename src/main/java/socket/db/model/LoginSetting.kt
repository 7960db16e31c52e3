/*
 * Plain holder for one user's login options and device details; it has no ORMLite annotations, so
 * nothing here maps it to a table.
 */
package socket.db.model

class LoginSetting {
    var id: Int = 0
    var userId : String = ""
    /**
     * 密码登录
     */
    var pwdLogin : Int = 0
    /**
     * 验证码登录
     */
    var codeLogin : Int = 0
    /**
     * 设备验证码校验
     */
    var equipmentCode : Int = 0
    /**
     * 设备名称
     */
    var equipmentName : String = ""
    /**
     * 设备编号
     */
    var equipmentNumber : String = ""
}
