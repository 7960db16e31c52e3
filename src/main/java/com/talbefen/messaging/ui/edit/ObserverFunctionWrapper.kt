/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that forwards each change to it.
 */
package com.talbefen.messaging.ui.edit

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

@Suppress("DEPRECATION")
internal class ObserverFunctionWrapper(
    private val function: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(o: Any) {
        function.invoke(o)
    }

    /**
     * Equal to any observer whose function delegate equals this one, so two wrappers of one
     * function match.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
