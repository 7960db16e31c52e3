/*
 * On a successful sort-order update, caches the list as JSON and posts an empty event so listeners
 * reload; other results are ignored.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.CouponSorted
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.ext.putCouponSortedList
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper

infix fun HttpHelper<Any>.modifySelectCouponSortedResult(list: List<CouponSorted>) {
    if (this is HttpHelper.Success<Any>) {
        putCouponSortedList(list.toJsonString())
        LiveEventBus.get<Any>("UPDATE_EMOJI_TYPE_EVENT").post("")
    }
}
