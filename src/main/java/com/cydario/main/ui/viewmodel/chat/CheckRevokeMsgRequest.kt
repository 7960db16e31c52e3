/*
 * Runs before a message is revoked and settles any coupon it carries with the server first. Coupon
 * packs are sent by identification, and single coupons by message uuid and coupon id. Any other
 * message skips the server call and yields null. On Main, a null or Success result hides loading
 * and calls revokeMsg; an Error only shows its message.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import com.velretia.socket.uikit.attachment.BaseCouponAttachment
import com.velretia.socket.uikit.attachment.CouponPackAttachment
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查撤回消息的消息类型
 * */
internal suspend fun MessageViewModel.checkRevokeMsgRequest(
    item: IMMessage
) {
    val attachment = item.attachment
    val result = when {
        // Only giveState 1 makes a server call; any other value falls through to null and goes
        // straight to revokeMsg.
        attachment is CouponPackAttachment && attachment.giveState == 1 -> {
            val request = hashMapOf(
                "identification" to "${attachment.identification}"
            )
            
            httpHelper.revokeCouponPack(request)
        }
        
        attachment is BaseCouponAttachment && attachment.giveState == 1 -> {
            val request = hashMapOf(
                "msgId" to item.uuid,
                "id" to "${attachment.id}",
            )
            
            httpHelper.revokeCoupon(request)
        }
        
        else -> null
    }
    
    withContext(Dispatchers.Main) {
        when (result) {
            null, is HttpHelper.Success -> {
                hideLoading()
                
                revokeMsg(item)
            }
            
            is HttpHelper.Error -> {
                // On failure, loading is not hidden here and revokeMsg is not called, so the
                // message stays in place.
                _uiState.value = MessageUiModel(showError = result.exception.message)
            }
            
            else -> {}
        }
    }
    
}
