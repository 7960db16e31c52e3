/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped lambda, so
 * two wrappers around one function compare equal.
 */
package com.cydario.main.ui.activity.blessing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SendBlessingBagObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any observer that also implements FunctionAdapter with an equal delegate, and
     * hashCode uses that same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
