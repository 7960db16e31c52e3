/*
 * Adapts a Kotlin function to a lifecycle Observer that passes each value straight through to the
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function instance compare equal.
 */
package com.cydario.main.ui.activity.trends

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper<T>(private val function: Function1<T?, Unit>) :
    Observer<T?>,
    FunctionAdapter {
    override fun onChanged(value: T?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function
}
