package com.cydario.me.model

import banner.BannerInfo

class BlackBannerModel(var resId:Int) : BannerInfo {
    /**
     * Hands back the Int resId as the banner source, not a URL string.
     */
    override fun getXBannerUrl(): Any? {
        return resId
    }

    override fun getXBannerTitle(): String {
        return ""
    }
}
