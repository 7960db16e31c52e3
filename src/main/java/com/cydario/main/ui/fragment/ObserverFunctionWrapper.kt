/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that forwards each onChanged
 * value to that function.
 */
package com.cydario.main.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionWrapper<T>(private val function: Function1<T?, Unit>) : Observer<T?> , FunctionAdapter {
    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both use the wrapped function, so two wrappers around the same lambda
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
