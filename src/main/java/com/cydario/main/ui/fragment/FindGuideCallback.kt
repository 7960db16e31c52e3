package com.cydario.main.ui.fragment

import com.cydario.commonlib.helper.ext.getRankingSwitch
import com.cydario.commonlib.helper.sys.AppUtils
import guide.GuideController
import listener.GuidePageCallback
import app.routing.AppHelper

class FindGuideCallback : GuidePageCallback {

    override fun onShowed(controller: GuideController) {

    }

    /**
     * When the guide closes, the ranking page opens only if both checks pass, otherwise the sign
     * center; both get isGuide set to true.
     */
    override fun onRemoved(controller: GuideController) {
        if (AppUtils.isShowRank() && getRankingSwitch()) {
            AppHelper.getInstance()
            AppHelper.buildPostcard("/mine/ranking").withBoolean("isGuide", true)
                .navigation()
        } else {
            AppHelper.getInstance()
            AppHelper.buildPostcard("/main/SignCenter").withBoolean("isGuide", true)
                .navigation()
        }
    }
}
