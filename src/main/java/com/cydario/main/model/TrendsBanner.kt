package com.cydario.main.model

import banner.SelectVerifyClickListener

class TrendsBanner(var url: String) : SelectVerifyClickListener {
    var title: String = ""

    /**
     * Sets title after the primary constructor runs; otherwise title stays empty.
     */
    constructor(url: String, title: String) : this(url) {
        this.title = title
    }

    override fun getXBannerUrl(): Any {
        return url
    }

    override fun getXBannerTitle(): String {
        return ""
    }
}
