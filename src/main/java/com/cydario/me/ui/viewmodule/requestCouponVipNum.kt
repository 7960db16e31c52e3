/*
 * Fetches coupon VIP counts and then posts the result on the main dispatcher.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestCouponVipNum(give:Int,model:VipViewModel) {
    val condition=HashMap<String,String>().apply {
        put("state","0")
        // For example, give=1 sends {state=0, give=1}, while give=0 or 2 sends only {state=0}.
        if(give==1){
            put("give",give.toString())
        }
    }
   val result= model.httpHelper.couponVipNum(condition)
    // The network call runs on the caller's dispatcher. Only the state update moves to Main.
    withContext(Dispatchers.Main){
        applyCouponVipNumResult(result,model)
    }

}
