package com.velretia.socket.model

import com.cydario.commonlib.uikit.model.UserDeviceModel

/**
 * 登录用户（user/login、user/getUser 的 data），本地存为 user_info
 */
class UserLogin {
    var id: String = ""
    var account: String = ""
    var nickName: String = ""
    var portrait: String = ""
    var token: String? = null
    var phone: String = ""
    var phonePrefix: String? = null
    var status: Int = 0
    var ranking: Int = 0
    var registerTime: Long = 0
    var coinNum: Double = 0.0
    var vipType: Int = 0
    var vipGrade: Int = 0
    var nameplate: Int = 0
    var nickNameColour: Int = 0
    var pendantUrl: String? = null
    var nicknameEmoji: String? = null
    var beautifulNumber: Int = 0
    var specialSvip: Int = 0
    var blackDiamond: Int = 0
    var realName: Int = 0
    var only: Int = 0
    var online: Int = 0
    var hideDuration: Int = 0
    var hideIdState: Int = 0
    var teenModeSwitch: Int = 0

    /** 装扮（皮肤包地址） */
    var dress: String? = null

    /** 1 冻结，2 已注销 */
    var userLock: Int = 0
    var userLockDTO: UserLockDTO? = null

    var setting: UserSettings? = null
    var userDevice: List<UserDeviceModel>? = null

    /** 从设置里取出在线、昵称颜色、隐身相关的值 */
    fun buildSetting() {
        online = setting?.online ?: 0
        nickNameColour = setting?.nickNameColour ?: nickNameColour
        hideDuration = setting?.hideDuration ?: hideDuration
        hideIdState = setting?.hideIdState ?: 0
    }

    fun setSettingAttribute(set: (UserSettings?) -> Unit) {
        set(setting)
    }
}
