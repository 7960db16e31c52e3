/*
 * Wraps a one-argument function as a LiveData Observer whose equals and hashCode defer to that
 * function. Two wrappers, or any FunctionAdapter observer, with equal delegates are therefore
 * treated as the same observer.
 */
package com.cydario.main.ui.activity.team.vote

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class CreateVoteObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>,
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
