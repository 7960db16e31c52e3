/*
 * Serializable data class holding a cover's image URLs, mark and type codes; usePermission
 * defaults to 2 and bagType to 0.
 */
package com.cydario.main.model

import java.io.Serializable

data class CoverModel (

        var coverUrl: String, //封面
        var bannerUrl: String?, //封面横幅
        var receiveBannerUrl: String, //领取横幅
        var mark: String, //标识
        var usePermission: Int = 2, //用户类型
        val bagType: Int = 0, //礼烟包类型
        var bottomUrl: String? = null,
        var color: String? = null

) : Serializable
