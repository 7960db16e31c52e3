package com.cydario.me.model

import java.io.Serializable

/**
 * 实名认证
 */
data class RealNameVo(
        var userRealName:String? = null,

        var  idCardNumber:String? = null,

        var idCardFrontImageUrl:String? = null,
        var idCardBackImageUrl:String? = null,

        var validDate:String? = null,

        var cardVoucherId: String? = null,
        var userName:String? = null
) : Serializable
