package com.cydario.me.model

import s7.a_2

/***
 * VipBannerModel
 */
class VipBannerModel(var index:Int, var list:List<PrivilegeVo>): a_2 {
    /**
     * Hands back the whole privilege list as the banner item, not a URL.
     */
    override fun getXBannerUrl(): Any {
        return list
    }

    /**
     * Always empty, so no title shows; index is unused by both overrides.
     */
    override fun getXBannerTitle(): String {
        return ""
    }
}
