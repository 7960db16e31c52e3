/*
 * Wraps a one-argument function as an Observer that passes each onChanged value straight to it,
 * with equals and hashCode both taken from the wrapped function so separate wrappers of one
 * function stand for the same observer.
 */
package com.cydario.me.ui.activity.coupon.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function.
class SelectCouponFragmentObserverWrapper(private val function: Function1<Any, Unit>) :
    Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val delegate = getFunctionDelegate()
        // Accepts any Observer that is also a FunctionAdapter, not only this class, so equality
        // depends on the delegates alone.
        return other is Observer<*> && other is FunctionAdapter &&
                delegate == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(it: Any) {
        function(it)
    }
}
