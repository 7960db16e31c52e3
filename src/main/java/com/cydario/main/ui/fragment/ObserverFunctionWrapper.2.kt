package com.cydario.main.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equal to any wrapper around the same function, so a fresh wrapper can match and remove an
     * observer registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = functionDelegate
        return other is Observer<*> &&
            other is FunctionAdapter &&
            thisFunction == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

}
