/*
 * Callable that, once the attachment reports an opened bag, flags the animation dialog as open and
 * starts its horizontal rotation; otherwise it does nothing.
 */
package com.cydario.main.ui.activity.blessing

import com.velretia.socket.uikit.attachment.BlessingBagAttachment

class BelBagAnimOpenCheck(private val attachment: BlessingBagAttachment,
                          private val dialog: BelBagAnimDialog) : () -> Unit {
    
    override fun invoke() {
        if (attachment.isOpenBag()) {
            dialog.isOpen = true
            dialog.rotateAnimHorizon()
        }
    }

}
