/*
 * Wraps a lambda as a LiveData Observer that passes each changed value straight to it.
 */
package com.cydario.main.ui.activity.team

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same lambda compare equal, so LiveData can match a new wrapper against a
     * registered one.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the wrapped function, to agree with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) {
        function(value)
    }

}
