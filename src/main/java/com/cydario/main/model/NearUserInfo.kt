package com.cydario.main.model

import com.velretia.socket.model.UpImageUrl

class NearUserInfo {

    /**
     * countries : 国家
     * occupation : 职业
     * city : 城市
     * portrait : <用户头像地址>
     * autograph : <用户签名>
     * earning : 收益
     * height : 身高
     * province : 省份
     */
    var countries: String? = null
    var occupation: String? = null
    /**
     * Defaults to 0, so an unset birthday looks the same as zero.
     */
    var birthday: Long = 0
    var city: String? = null
    var sex = 0
    var nickName: String? = null
    var portrait: String? = null
    var autograph: String? = null
    var earning: String? = null
    var height: String? = null
    var province: String? = null
    /**
     * Stays null, not empty, when no pictures are set.
     */
    var pictureList: ArrayList<UpImageUrl>? = null
    var targetUserId: String? = null

}
