/*
 * Hands XBanner a local drawable resource id as the image source, with an empty title.
 */
package com.cydario.me.model

import com.stx.xhb.androidx.entity.BaseBannerInfo

class BlackBannerModel(var resId:Int) : BaseBannerInfo {
    override fun getXBannerUrl(): Any {
        return resId
    }

    override fun getXBannerTitle(): String {
        return ""
    }
}
