/*
 * Handles the image-code dialog result for a group coupon: clears msgId, then reports 0 with the
 * value on success, otherwise 1 with null.
 */
package com.cydario.main.ui.view.give

import android.content.Context
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.code.ImgCodeCallBack

class GroupCouponCallback(
    private val msgId: String,
    private val context: Context,
    private val callBack: (Int, String?) -> Unit
) : ImgCodeCallBack {

    override fun result(success: Boolean, value: String?) {
        GiveCouponManager.cacheGiving.remove(msgId)
        if (success){
            context.toast("领取成功")
            callBack(0,value)
        }else{
            callBack(1,null)
        }
    }
}
