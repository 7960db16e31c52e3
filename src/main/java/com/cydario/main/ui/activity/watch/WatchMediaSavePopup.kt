/*
 * Opens a SaveImagePopup for one attachment's URL, with a dimmed background behind it. The save
 * flag is passed in as a Ref.BooleanRef. Message text and the share flag come from the activity's
 * option.
 */
package com.cydario.main.ui.activity.watch

import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.uikit.view.SaveImagePopup

import kotlin.jvm.internal.Ref

internal class WatchMediaSavePopup(
    private val activity: WatchMediaActivity,
    private val page: BaseFileAttachment,
    private val isSave: Ref.BooleanRef
) {
    /**
     * option must be non-null here. isSave is read
     * once when the popup is built.
     */
    fun run() {
        val menuPop = XPopup.Builder(activity)
            .hasShadowBg(true) // 设置是否显示半透明的遮罩，默认为true
            .asCustom(
                SaveImagePopup(
                    activity,
                    page.url,
                    isSave = isSave.element,
                    null,
                    message = activity.option!!.message,
                    isShare = activity.option!!.isShare
                )
            )
        menuPop.show()
    }
}
