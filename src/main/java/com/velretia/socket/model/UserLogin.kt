package com.velretia.socket.model

import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.uikit.model.UserDeviceModel

/**
 * 登录用户（user/login、user/getUser 的 data）：用户资料加上登录才有的信息，本地存为 user_info
 */
class UserLogin : User() {
    var phonePrefix: String? = null
    var registerTime: Long = 0
    var coinNum: Double = 0.0

    /** 积分：可用的成长值是 integral 减去 v9 与 integralDonee 中较大的一个（见 getGrowthValue） */
    var integral: Double = 0.0
    var v9: Double = 0.0
    var integralDonee: Double = 0.0

    /** 积分余额（积分签到、打卡与抽奖） */
    var score: Double = 0.0

    /** 装扮（皮肤包地址） */
    var dress: String? = null

    /** 1 冻结，2 已注销 */
    var userLock: Int = 0

    /** 1：应用配置有更新，需重新获取 */
    var cqgas: Int = 0

    /** 网页端登录状态：1 已在网页端登录 */
    var webState: Int = 0

    /** 登录过的设备 */
    var userDevice: List<UserDeviceModel>? = null
}
