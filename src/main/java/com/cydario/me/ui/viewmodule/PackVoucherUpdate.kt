/*
 * Applies a coupon-pack response to the attachment and publishes it, or publishes the error
 * message instead.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.velretia.socket.uikit.attachment.CouponPackAttachment
import com.cydario.commonlib.http.core.HttpHelper

fun HttpHelper<JsonObject>.packVoucherUpdate(packAttachment: CouponPackAttachment, viewModel: CouponViewModel) {
    if (this is HttpHelper.Success<JsonObject>) {
        // The attachment is changed in place; with null data or no identification key it keeps its
        // old identification but is still published.
        data?.run {
            if (has("identification")){
                packAttachment.identification = get("identification").asString
            }
        }

        viewModel._uiState.value = CouponViewModel.UserUiModel(
            packVoucher = packAttachment
        )
    } else if (this is HttpHelper.Error) {
        viewModel._uiState.value = CouponViewModel.UserUiModel(
            showError = exception.message
        )
    }
}
