/*
 * Adapts a plain lambda to a lifecycle Observer that passes each changed value to it. equals and
 * hashCode go by the wrapped function, so two adapters around the same lambda compare equal
 * wherever observers are matched by equality.
 */
package com.cydario.haiou

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) = function.invoke(value)
    
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }
    
    override fun hashCode(): Int = functionDelegate.hashCode()
}
