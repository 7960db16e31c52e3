/*
 * Packs vouchers by posting the card ids and target user as JSON to packVoucher, then passing the
 * result and the attachment to packVoucherUpdate.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.log.logv
import com.velretia.socket.uikit.attachment.CouponPackAttachment
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 打包电子券
 */
internal suspend fun CouponViewModel.packVoucherRequest(
    cardIds: String,
    targetUserId: String,
    att: CouponPackAttachment?
) {
    val json =
        hashMapOf("cardIds" to cardIds, "targetUserId" to targetUserId).toJsonString()
    json.logv()
    val result = httpHelper.packVoucher(json.toJsonRequestBody())
    // Only this update moves to Main; the request itself runs on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        result.packVoucherUpdate(att!!, this@packVoucherRequest)
    }
}
