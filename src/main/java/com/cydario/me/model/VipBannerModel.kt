/*
 * Adapts an index and a PrivilegeVo list to BaseBannerInfo, so each banner page carries a whole
 * list.
 */
package com.cydario.me.model

import com.stx.xhb.androidx.entity.BaseBannerInfo

/***
 * VipBannerModel
 */
class VipBannerModel(var index:Int, var list:List<PrivilegeVo>): BaseBannerInfo {
    override fun getXBannerUrl(): Any {
        // The list itself, not a URL, is handed to the banner as its image value.
        return list
    }

    override fun getXBannerTitle(): String {
        return ""
    }
}
