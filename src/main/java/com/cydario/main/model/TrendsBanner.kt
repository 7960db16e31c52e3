/*
 * Adapts an image URL to XBanner's BaseBannerInfo so a banner can show it; the second constructor
 * also records a title.
 */
package com.cydario.main.model

import com.stx.xhb.androidx.entity.BaseBannerInfo

class TrendsBanner(var url: String) : BaseBannerInfo {
    var title: String = ""

    constructor(url: String, title: String) : this(url) {
        this.title = title
    }

    /**
     * XBanner loads the image from this url string.
     */
    override fun getXBannerUrl(): Any {
        return url
    }

    override fun getXBannerTitle(): String {
        return ""
    }
}
