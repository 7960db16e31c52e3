/*
 * Function object that returns a new, empty mutable list of payment modes on each call.
 */
package com.cydario.me.ui.activity.aty

import com.velretia.socket.model.PayMode

object PayModeListFactory : () -> MutableList<PayMode> {
    override fun invoke(): MutableList<PayMode> {
        return mutableListOf()
    }
}
