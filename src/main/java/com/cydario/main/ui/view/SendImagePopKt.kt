/*
 * Opens SendImagePop above the receiver view, without a dimmed background and without taking
 * focus. It returns the shown popup so the caller can dismiss it later.
 */
@file:JvmName("SendImagePopKt")

package com.cydario.main.ui.view

import android.view.View
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.cydario.baselib.base.constant.SessionTypeEnum

fun View.showSendImage(
    image: ImageAttachment,
    account: String,
    chatType: SessionTypeEnum
): BasePopupView {

    // The receiver view is the anchor passed to atView.
    return XPopup.Builder(context)
        .hasShadowBg(false)
        .isRequestFocus(false)
        .isViewMode(false)
        .popupPosition(
            PopupPosition.Top
        )
        .atView(this)
        .asCustom(SendImagePop(context, image, account, chatType))
        .show()
}
