/*
 * Shows a centered activity popup whose banner image is sized from the screen width and loaded
 * with rounded corners. The close icon dismisses the popup. Tapping the banner opens the lottery
 * route and dismisses, but only when activityType is 1. showActDialog sets flag b to false on a
 * new PopupInfo, attaches it to the popup and shows it.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.model.ActyModel
import com.cydario.main.R

class ActPopup(context: Context, val model: ActyModel) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_act_layout

    override fun onCreate() {
        super.onCreate()
        // Example: on a 1080 px screen where dp2px(12) gives 36, the width is 864 − 36 = 828 px
        // and the height is 828 / 0.83023256 ≈ 997 px.
        val screenWidth = .8f * getScreenWidth() - dp2px(12)
        val banner = findViewById<HioImageView>(R.id.ivBanner)
        banner.apply {
            layoutParams.apply {
                // 宽高比
                val RADIO = 0.83023256F
                height = (screenWidth / RADIO).toInt()
                width = screenWidth.toInt()
                // Assigning layoutParams back makes the view apply the new size.
                banner.layoutParams = this
            }
            loadCorners(model.activityImg, 12.dip2px())
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        banner.setOnClickListener {
            // For any other activityType, tapping the banner does nothing and the popup stays
            // open.
            if (model.activityType == 1) {
                ARouter.getInstance().build("/mine/LotteryIntegral").navigation()
                dismiss()
            }
        }
    }

}

fun Context.showActDialog(actyModel: ActyModel) {
    val popupInfo = PopupInfo()
    popupInfo.b = false
    val popupView: BasePopupView = ActPopup(this, actyModel)
    // popupInfo is set before show() so the popup uses this PopupInfo when it is displayed.
    popupView.popupInfo = popupInfo
    popupView.show()
}
