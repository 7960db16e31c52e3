/*
 * Wraps a plain (Any?) -> Unit function as a LiveData Observer and passes each value on to it.
 * Equality and the hash code depend only on the wrapped function, so two wrappers around the same
 * function count as one observer.
 */
package com.cydario.main.ui.activity.trends.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverWrapper(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) { function(value) }

    override fun equals(other: Any?): Boolean {
        return ((other is Observer<*>) && other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int { return getFunctionDelegate().hashCode() }
}
