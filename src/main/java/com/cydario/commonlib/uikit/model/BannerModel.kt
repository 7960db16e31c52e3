/*
 * Wraps an integer url as an XBanner item, with a title kept on the object.
 */
package com.cydario.commonlib.uikit.model

import com.stx.xhb.androidx.entity.BaseBannerInfo

class BannerModel : BaseBannerInfo {

    var title: String = ""
    var url: Int = 0

    constructor(url: Int) {
        title = ""
        this.url = url
    }

    constructor(url: Int, title: String) {
        this.url = url
        this.title = title
    }

    override fun getXBannerTitle(): String {
        return ""
    }

    /**
     * The integer url is handed to the banner boxed as Any.
     */
    override fun getXBannerUrl(): Any {
        return url
    }
}
