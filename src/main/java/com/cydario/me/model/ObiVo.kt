package com.cydario.me.model

/**价格
 * */
data class ObiVo(
    var content: String,
    var id: String,
    //价格
    var price: Double,
    var value: String,
    var giveType: Int,
    //币种
    var coinType: Int
)
