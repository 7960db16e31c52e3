/*
 * Builds one coupon-card chat message for each filtered coupon, addressed to the activity's user
 * and session type, each carrying that coupon serialized as JSON. Once all are built, it
 * batch-forwards them in a single call on the main thread and closes the activity.
 */
package com.cydario.me.ui.activity.coupon

import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.addCouponAttachment
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.uikit.model.UserCoupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectCouponSendCoupon(private val filterData: List<UserCoupon>, private val activity: SelectCouponActivity) {
    suspend operator fun invoke() {
        val list = arrayListOf<ChatMessage>()
        filterData.forEach {
            list.add(
                MsgManager.getInstance().createMessage(
                    activity.userId ?: "",
                    SessionTypeEnum.typeOfValue(activity.mViewModel.sessionType), MsgTypeEnum.couponCard
                ).addCouponAttachment(activity.mViewModel.type.type, it.toJsonString())
            )
        }
        // Message creation above runs on the caller's dispatcher; forwarding and finish run on
        // Main, even when the list is empty.
        withContext(Dispatchers.Main) {
            MsgManager.getInstance().batchForwardMessage(list, SendType.SING_FORWARD)
            activity.finish()
        }
    }
}
