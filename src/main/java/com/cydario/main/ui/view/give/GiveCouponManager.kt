/*
 * Singleton that starts coupon receive and use requests. cacheGiving holds the msgIds that have a
 * receive in progress. give and giveGroup return at once for a msgId already present, and their
 * callbacks remove it when the request ends.
 */
package com.cydario.main.ui.view.give

import android.content.Context
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.createLoading
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.widget.code.widget.ImageCodeVo
import com.cydario.commonlib.widget.code.widget.showCodeDialog

object GiveCouponManager {

    val cacheGiving = HashMap<String, String>()

    fun clearCache(){
        cacheGiving.clear()
    }


    /**
     * Shows a loading dialog and posts id and msgId; GiveCouponCallback later closes the dialog
     * and clears msgId.
     */
    fun give(context: Context, msgType: MsgTypeEnum, id: String,msgId: String, callBack: (Int, String) -> Unit) {
        if (cacheGiving.containsKey(msgId)) return
        cacheGiving[msgId] = msgId
        val dialog = context.createLoading()
        dialog.show()
        val hs = hashMapOf(
            "id" to id,
            "msgId" to msgId
        )
        NIMClient.receiveCoupon(msgType, hs,GiveCouponCallback(msgId,context,callBack,dialog))
    }

    /**
     * Group coupons go through an image-code dialog instead of a direct request;
     * GroupCouponCallback clears msgId afterwards.
     */
    fun giveGroup(context: Context,id:String, msgId:String, groupId: String,callBack: (Int, String?) -> Unit){
        if (cacheGiving.containsKey(msgId)) return
        cacheGiving[msgId] = msgId
        val codeVo = ImageCodeVo(
            1,
            groupId = groupId,
            cardId = id,
            msgId = msgId
        )
        showCodeDialog(context, codeVo,GroupCouponCallback(msgId,context,callBack))
    }

    /**
     * Not checked against cacheGiving, so each call starts its own request and loading dialog.
     */
    fun use(context: Context, map: HashMap<String, String>, callBack: (Int) -> Unit){
        val dialog = context.createLoading()
        dialog.show()
        NIMClient.useCoupon(map, UseCouponCallback(dialog,callBack,context))
    }

}
