/*
 * Adapts a one-argument function into a LiveData Observer. Equality and hash code follow the
 * wrapped function, so any Observer that is also a FunctionAdapter with an equal delegate counts
 * as equal to this wrapper.
 */
package com.cydario.main.ui.activity.team.relay

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class RelayObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(o: Any?) = function.invoke(o)
}
