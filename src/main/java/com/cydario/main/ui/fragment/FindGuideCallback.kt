/*
 * Runs when the Find page's guide overlay is dismissed. It opens the ranking screen if rankings
 * are enabled both by AppUtils and by rankingSwitch, and opens the sign-in center otherwise. Both
 * routes receive isGuide = true.
 */
package com.cydario.main.ui.fragment

import com.cydario.commonlib.helper.ext.rankingSwitch
import com.cydario.commonlib.helper.sys.AppUtils
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.alibaba.android.arouter.launcher.ARouter

class FindGuideCallback : OnGuideChangedListener {

    override fun onShowed(controller: Controller) {

    }

    override fun onRemoved(controller: Controller) {
        if (AppUtils.isShowRank() && rankingSwitch) {
            ARouter.getInstance()
            ARouter.getInstance().build("/mine/ranking").withBoolean("isGuide", true)
                .navigation()
        } else {
            ARouter.getInstance()
            ARouter.getInstance().build("/main/SignCenter").withBoolean("isGuide", true)
                .navigation()
        }
    }
}
