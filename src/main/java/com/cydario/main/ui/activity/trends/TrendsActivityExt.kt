/*
 * Shows tvCount with the number only when it is positive: 3 shows "3", while 0 or a negative
 * number hides it.
 */
package com.cydario.main.ui.activity.trends

import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible

/**
 * 动态页签数量
 * @receiver TrendsActivity
 * @param num Int
 */
internal fun TrendsActivity.updateCountText(num: Int) {
    if (num > 0) {
        vb.tvCount.visible()
        vb.tvCount.text = num.toString()
    } else {
        vb.tvCount.gone()
    }
}
